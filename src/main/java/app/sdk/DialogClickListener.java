/*
 * One dialog click listener class serves four handlers, chosen by caseId. Cases 0, 1 and 2 treat
 * result as a JsResult and pass it, with the dialog and the clicked button index, to Th.a, Th.b or
 * Th.c. Any other caseId treats it as a NativeAdPresenter.
 */
package app.sdk;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Th;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    /**
     * Held as Object so one field can serve both uses. Its real type must match caseId, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object result;

    public DialogClickListener(Object obj, int i) {
        this.caseId = i;
        this.result = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0:
                Th.a((JsResult) this.result, dialogInterface, i);
                return;
            case 1:
                Th.b((JsResult) this.result, dialogInterface, i);
                return;
            case 2:
                Th.c((JsResult) this.result, dialogInterface, i);
                return;
            default:
                NativeAdPresenter.a((NativeAdPresenter) this.result, dialogInterface, i);
                return;
        }
    }
}
