/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The banner sizes a placement can ask for, in dp. */
package io.bidmachine.banner;

import android.util.Size;

public enum BannerSize {
    Size_320x50(320, 50),
    Size_300x250(300, 250),
    Size_728x90(728, 90);

    public final int width;
    public final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size toSize() {
        return new Size(width, height);
    }
}
