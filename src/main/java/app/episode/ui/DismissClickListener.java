/*
 * On click, runs the optional action and only then dismisses the CommonDialog; both branches do
 * the same, and a null action skips straight to the dismissal.
 */
package app.episode.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {
   public final int variant;
   public final Function0 action;
   public final CommonDialog dialog;

   public DismissClickListener(Function0 action, CommonDialog dialog, int variant) {
      this.variant = variant;
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.variant) {
         case 0:
            Function0 action = this.action;
            // The action is invoked before dismiss is called, so it runs while the dialog has not
            // yet been dismissed.
            if(action != null) {
               action.invoke();
            }

            this.dialog.dismiss();
            break;
         default:
            action = this.action;
            if(action != null) {
               action.invoke();
            }

            this.dialog.dismiss();
      }

   }
}
