/*
 * Stand-in for AppLovin's image view helpers (com.applovin.impl.sdk.utils.ImageViewUtils) (AppLovin is not served): b() shows a local image file in an image view, or the image uri when there is no file.
 */
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import java.io.File;

public class ImageViewUtils {
    public static void b(String localFile, com.applovin.impl.sdk.l_2 sdk, ImageView imageView, Uri imageUri) {
        if (imageView == null) {
            return;
        }
        if (localFile != null && new File(localFile).exists()) {
            imageView.setImageURI(Uri.fromFile(new File(localFile)));
        } else if (imageUri != null) {
            imageView.setImageURI(imageUri);
        }
    }
}
