package io.carty.bidad.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns a touch on an ad view into its click: gesture 1 is a tap, gesture 2 a slide (the finger
 * moved past the touch slop), which the native ad reports as an extra click.
 */
public final class TouchClickListener implements View.OnTouchListener {
    public final View.OnClickListener clickListener;
    public float downX;
    public float downY;
    public int gesture;

    public TouchClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                gesture = 0;
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                boolean moved = Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
                gesture = moved ? 2 : 1;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                return true;
            default:
                return true;
        }
    }
}
