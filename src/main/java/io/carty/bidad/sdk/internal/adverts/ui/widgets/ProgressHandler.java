package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the playing position (ms, as the message code) from the media view's progress thread,
 * keeps the VAST playhead current and tells the listener each quartile once.
 */
public final class ProgressHandler extends Handler {
    public final CTMediaView view;
    public int lastQuartile;

    public ProgressHandler(CTMediaView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        int position = msg.what;
        if (view.vastConfig != null) {
            view.vastConfig.playhead = position;
        }
        int duration = view.getDuration();
        if (duration <= 0) {
            return;
        }
        int quartile = (int) (position * 4L / duration) * 25;
        while (lastQuartile < quartile && lastQuartile < 75) {
            lastQuartile += 25;
            if (view.playerListener != null) {
                view.playerListener.onProgress(lastQuartile);
            }
        }
    }
}
