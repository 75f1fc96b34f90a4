// Stands in for an R8-renamed InMobi native view (com.inmobi.media.Nj; InMobi is not served): a plain
// FrameLayout whose click handler a(view, image, clicked) only logs which image was tapped.
package com.inmobi.media;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

public class Nj extends FrameLayout {
    public Nj(Context context) {
        super(context);
    }

    public static void a(Nj view, Image image, View clicked) {
        Log.d("InMobi", "image clicked: " + image);
    }
}
