/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering; not served here). The image ad form: the ImageView its loaded image is shown in. */
package io.bidmachine.rendering.internal.adform.image;

import android.widget.ImageView;

public class ImageAdForm {
    private final ImageView imageView;

    public ImageAdForm(ImageView imageView) {
        this.imageView = imageView;
    }

    public static ImageView imageViewOf(ImageAdForm form) {
        return form.imageView;
    }
}
