package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.carty.bidad.sdk.DimenUtil;
import io.carty.bidad.sdk.ResourceIds;

/**
 * The "Ad" mark of an ad, with the about-advertiser button beside it (hidden until the ad has an
 * advertiser page).
 */
public class CTAdTagView extends LinearLayout {
    public LinearLayout aboutContainer;
    public ImageView aboutButton;

    public CTAdTagView(Context context) {
        this(context, null);
    }

    public CTAdTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView tag = new TextView(context);
        tag.setText("Ad");
        tag.setTextColor(Color.WHITE);
        tag.setTextSize(10);
        tag.setBackgroundColor(0x66000000);
        int padding = DimenUtil.dpToPx(context, 3);
        tag.setPadding(padding, 0, padding, 0);
        addView(tag);
        aboutContainer = new LinearLayout(context);
        aboutContainer.setId(ResourceIds.id.ct_sdk_ad_tag_more_ll);
        aboutContainer.setVisibility(GONE);
        aboutButton = new ImageView(context);
        aboutButton.setId(ResourceIds.id.ct_sdk_ad_tag_more_iv);
        aboutButton.setImageResource(ResourceIds.drawable.ct_sdk_ic_more);
        int size = DimenUtil.dpToPx(context, 16);
        aboutContainer.addView(aboutButton, new LayoutParams(size, size));
        addView(aboutContainer);
    }
}
