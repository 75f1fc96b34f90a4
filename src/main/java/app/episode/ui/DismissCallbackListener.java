/*
 * Reacts to a dialog's dismissal according to variant: variants 0, 1 and 2 treat target as an
 * optional Function0 and invoke it only when it is non-null, while any other variant passes target
 * and the dismissed dialog to NativeAdPresenter.b.
 */
package app.episode.ui;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
   public final int variant;
   public final Object target;

   public DismissCallbackListener(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      Function0 callback;
      switch(this.variant) {
         case 0:
            callback = (Function0)this.target;
            if(callback != null) {
               callback.invoke();
            }
            break;
         case 1:
            callback = (Function0)this.target;
            if(callback != null) {
               callback.invoke();
            }
            break;
         case 2:
            callback = (Function0)this.target;
            if(callback != null) {
               callback.invoke();
            }
            break;
         default:
            // In this branch target must be a NativeAdPresenter or the cast throws
            // ClassCastException; a Function0 target belongs only with variants 0 to 2.
            NativeAdPresenter.b((NativeAdPresenter)this.target, dialog);
      }

   }
}
