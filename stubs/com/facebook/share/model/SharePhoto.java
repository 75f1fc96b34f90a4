// Stands in for the Facebook Share SDK's photo model (com.facebook.share.model.SharePhoto; facebook-share is
// not served), with the field names the code reads: X parameters, Y bitmap, Z image uri, e0 user-generated,
// f0 caption.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public final class SharePhoto {
    public final Bundle X;
    public final Bitmap Y;
    public final Uri Z;
    public final boolean e0;
    public final String f0;

    public SharePhoto(Bundle parameters, Bitmap bitmap, Uri imageUri, boolean userGenerated, String caption) {
        this.X = parameters;
        this.Y = bitmap;
        this.Z = imageUri;
        this.e0 = userGenerated;
        this.f0 = caption;
    }
}
