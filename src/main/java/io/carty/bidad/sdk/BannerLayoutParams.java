/*
 * Builds layout parameters of the given width and height for a banner view, adding a corner
 * gravity only when the banner is itself a FrameLayout.
 */
package io.carty.bidad.sdk;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.carty.bidad.sdk.openapi.banner.CTBannerView;

/**
 * Banner广告位参数协助类
 */
public abstract class BannerLayoutParams {
    public static ViewGroup.LayoutParams createLayoutParams(CTBannerView instance, int width, int height, int position) {
        ViewGroup.LayoutParams ret = null;
        if (instance instanceof FrameLayout) {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(width, height);
            // Position codes map to corners: 1 top-right, 2 top-left, 3 bottom-right, 4
            // bottom-left. Any other value leaves the gravity unset.
            switch (position) {
                case 1:
                    frameLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                    break;
                case 2:
                    frameLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
                case 3:
                    frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    break;
                case 4:
                    frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    break;
                default:
                    break;
            }
            ret = frameLayoutParams;
        } else {
            // Banners that are not FrameLayouts get plain parameters, so the position argument is
            // ignored for them.
            ret = new ViewGroup.LayoutParams(width, height);
        }
        return ret;
    }
}
