/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. An image of a native ad: its URL and, once loaded, its bitmap; destroy recycles the bitmap. */
package io.bidmachine;

import android.graphics.Bitmap;

public final class ImageDataImpl {
    public final String url;
    private Bitmap bitmap;

    public ImageDataImpl(String url) {
        this.url = url;
    }

    public synchronized void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    public synchronized void destroy() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
