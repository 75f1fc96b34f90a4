/*
 * Inflates a second end-card layout and attaches click listeners to its round image, close image,
 * name text, get button and middle close button. It also holds a list of runnables. When the view
 * leaves the window, each of them is removed from the shared main-thread handler and the list is
 * emptied, so queued work does not run against a detached view.
 */
package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.carty.bidad.sdk.ResourceIds;
import io.carty.bidad.sdk.ThreadManager;

import java.util.ArrayList;

public class CTSecondEndCardView extends FrameLayout {


    /**
     * A raw list whose entries are cast to Runnable on detach; null entries are skipped, and
     * entries of any other type would throw there.
     */
    public ArrayList pendingRunnables;

    public CTSecondEndCardView(Context context) {
        super(context);
        initViews(context);
    }

    public CTSecondEndCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        pendingRunnables = new ArrayList<>();
        View.inflate(context, ResourceIds.layout.ct_sdk_layout_second_endcard, this);
        initListeners();
    }

    /**
     * Each lookup assumes the layout contains that id with the matching widget type; a missing id
     * gives null and fails at setOnClickListener.
     */
    private void initListeners() {
        ImageView roundIV = findViewById(ResourceIds.id.ct_sdk_end_card_round_iv);
        roundIV.setOnClickListener(this::onRoundClick);

        ImageView closeIV = findViewById(ResourceIds.id.ct_sdk_end_card_close_iv);
        closeIV.setOnClickListener(this::onCloseClick);

        TextView rowLl = findViewById(ResourceIds.id.ct_sdk_end_card_name_tv);
        rowLl.setOnClickListener(this::onNameClick);

        Button rowBtn = findViewById(ResourceIds.id.ct_sdk_end_card_get_btn);
        rowBtn.setOnClickListener(this::onGetClick);

        Button tvOp = findViewById(ResourceIds.id.ct_sdk_end_card_mid_close_btn);
        tvOp.setOnClickListener(this::onMidCloseClick);

    }

    public final void onRoundClick(View view) {}

    public final void onCloseClick(View view) {}

    public final void onNameClick(View view) {}

    public final void onGetClick(View view) {}

    public final void onMidCloseClick(View view) {}

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingRunnables != null) {
            // Code that adds to pendingRunnables must lock on this view as well, or it may change
            // the list during this loop.
            synchronized (this) {
                for (Object pendingRunnable : pendingRunnables) {
                    Runnable runnable = (Runnable) pendingRunnable;
                    if (runnable != null) {
                        ThreadManager.getInstance().mainHandler.removeCallbacks(runnable);
                    }
                }
                pendingRunnables.clear();
            }
        }
    }
}
