/*
 * Dismisses the held Dialog when the bound view is clicked; variant 0 and every other variant take
 * identical branches, so the variant number never changes the outcome.
 */
package app.episode.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
   public final int variant;
   public final Dialog dialog;

   public DialogDismissClickListener(Dialog dialog, int variant) {
      this.variant = variant;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.variant) {
         case 0:
            this.dialog.dismiss();
            break;
         default:
            this.dialog.dismiss();
      }

   }
}
