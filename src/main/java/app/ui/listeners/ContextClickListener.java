package app.ui.listeners;

import android.content.Context;
import android.view.View;

import io.carty.bidad.sdk.AdViewUtil;
import io.carty.bidad.sdk.SkipCountdownView;

/**
 * Click listener that calls one of two static helpers with the captured context and the clicked
 * view: kind 0 uses SkipCountdownView.trackOnClick, any other kind AdViewUtil.openPrivacyPolicy.
 */
public final class ContextClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Held strongly for as long as the listener lives.
     */
    public final Context context;

    public ContextClickListener(Context context, int i) {
        super();
        this.kind = i;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SkipCountdownView.trackOnClick(this.context, view);
                return;
            default:
                AdViewUtil.openPrivacyPolicy(this.context, view);
        }
    }

}
