/*
 * Playback callbacks that act on a text value through the activity held by a BaseAdImpl. On start,
 * the text is copied to the clipboard and a short toast is shown. On finish, the text is opened as
 * a deep link, falling back to a web page.
 */
package io.carty.bidad.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class ClickActions implements PlaybackListener {
    public final BaseAdImpl activityRef;
    public final String text;

    public ClickActions(BaseAdImpl activityRef, String text) {
        this.activityRef = activityRef;
        this.text = text;
    }

    @Override
    public final void onStart() {
        // Skipped when the activity is gone or finishing, so no toast or launch targets a dead
        // window.
        if (this.activityRef.activityRef.get() != null && !((Activity)this.activityRef.activityRef.get()).isFinishing()) {
            Context context = (Context)this.activityRef.activityRef.get();
            ClipboardUtils.copyText(this.text, context);
            Toast.makeText((Context)this.activityRef.activityRef.get(), "Copy to clipboard successful!", 0).show();
        }

    }

    @Override
    public final void onFinish() {
        if (this.activityRef.activityRef.get() != null && !((Activity)this.activityRef.activityRef.get()).isFinishing()) {
            Context context = (Context)this.activityRef.activityRef.get();
            boolean openSuccess = JumpActions.openDeepLink(this.text, context);
            if (!openSuccess) {
                // With empty request and placement ids, openHtmlPage adds neither the
                // ct_key_request_id nor the ct_key_pid extra.
                JumpActions.openHtmlPage((Context)this.activityRef.activityRef.get(), this.text, "", "", null);
            }

        }
    }
}
