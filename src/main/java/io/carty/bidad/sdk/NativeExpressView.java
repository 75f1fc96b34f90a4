/*
 * Builds the express native layout for NativeAdImpl.getNativeAdView. It inflates a fixed layout,
 * fills the title, description, icon and call-to-action from the ad's render state, and adds each
 * view it finds to clickableViews in layout order. The root container and media view are added
 * too. A missing render state, or an inflated view that is not a ViewGroup, makes the constructor
 * return early. rootView is then null and clickableViews is empty, and the caller ends up with a
 * failed show.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;

import java.util.ArrayList;

public final class NativeExpressView {
    public CTMediaView mediaView;
    /**
     * This list is passed as the clickable views when NativeAdImpl registers the express layout.
     */
    public final ArrayList clickableViews = new ArrayList<>();
    public ViewGroup rootView;

    public NativeExpressView(Context context, NativeAdImpl nativeImpl) {
        if (nativeImpl.nativeInfo == null) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(context);

        // Inflated with no parent, so the caller decides where the root view is attached.
        View view = mInflater.inflate(ResourceIds.layout.ct_sdk_layout_native_express, null, false);
        if (view instanceof ViewGroup) {
            rootView = (ViewGroup) view;
        } else {
            return;
        }

        ViewGroup rootLayout = rootView.findViewById(ResourceIds.id.ct_sdk_native_root_ll);
        TextView titleTv = rootView.findViewById(ResourceIds.id.ct_sdk_native_title_tv);
        TextView subTitleTv = rootView.findViewById(ResourceIds.id.ct_sdk_native_sub_title_tv);
        ImageView iconIv = rootView.findViewById(ResourceIds.id.ct_sdk_native_icon_iv);
        Button button = rootView.findViewById(ResourceIds.id.ct_sdk_native_cta_btn);
        // Can be null if the layout lacks the media view. NativeAdImpl checks for that before
        // showing media.
        this.mediaView = rootView.findViewById(ResourceIds.id.ct_sdk_native_media_view);

        if (rootLayout != null) {
            clickableViews.add(rootLayout);
        }
        if (titleTv != null) {
            titleTv.setText(nativeImpl.nativeInfo.title);
            clickableViews.add(titleTv);
        }
        if (subTitleTv != null) {
            subTitleTv.setText(nativeImpl.nativeInfo.description);
            clickableViews.add(subTitleTv);
        }
        if (iconIv != null) {
            // The icon loads asynchronously through the shared ImageLoader, keyed to the ad's
            // reporter.
            ImageLoader.getInstance().loadImage(nativeImpl.reporter, 2, nativeImpl.nativeInfo.iconUrl, iconIv);
            clickableViews.add(iconIv);
        }
        if (button != null) {
            button.setText(nativeImpl.nativeInfo.callToAction);
            clickableViews.add(button);
        }
        if (mediaView != null) {
            clickableViews.add(mediaView);
        }
    }

}
