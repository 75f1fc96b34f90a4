/*
 * Shows a colored progress bar inflated from a layout and forwards taps on the bar to the bound
 * listener's controller as a "background" click. bind attaches the listener and sets the bar
 * color; before bind, taps do nothing.
 */
package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import io.carty.bidad.sdk.ResourceIds;
import io.carty.bidad.sdk.internal.adverts.ui.ProgressListener;

public class CTProgressView extends FrameLayout {
    public ProgressBar progressBar;
    public ProgressListener progressListener;

    public CTProgressView(Context context) {
        super(context);
        init(context);
    }

    public CTProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        View.inflate(context, ResourceIds.layout.ct_sdk_layout_progress, this);
        progressBar = findViewById(ResourceIds.id.ct_sdk_progress_pb);
        initListener();
    }

    private void initListener(){
        progressBar.setOnClickListener(this::onProgressClick);
    }

    public final void onProgressClick(View v) {
        if (progressListener != null) {
            progressListener.controller.handleClick("background");
        }
    }

    /**
     * Ignored if the layout did not provide the bar.
     */
    public void setProgress(int progress) {
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress);
    }

    /**
     * Assigns the listener before applying the color, so a bad color string does not stop taps
     * from being forwarded.
     */
    public final void bind(String barColor, ProgressListener listener) {
        progressListener = listener;
        setElectricProgress(barColor);
    }

    /**
     * The color comes without a leading '#', e.g. "FF0000" becomes "#FF0000". A string that cannot
     * be parsed throws, the error is caught, and the bar keeps its default drawable. ClipDrawable
     * reveals the fill from the left in proportion to the level the ProgressBar sets from its
     * progress.
     */
    private void setElectricProgress(String color) {
        if (progressBar == null) {
            return;
        }
        try {
            int barColor = Color.parseColor("#" + color);
            Drawable drawable = new ColorDrawable(barColor);
            ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            progressBar.setProgressDrawable(clipDrawable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
