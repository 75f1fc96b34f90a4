/*
 * On click, dismisses the dialog first and then hands the stored double, boxed as a Double, to the
 * Function1 callback, ignoring whatever the callback returns.
 */
package app.episode.ui;

import android.app.Dialog;
import android.view.View;

import app.player.PlayerActionHandler;

import kotlin.jvm.functions.Function1;

public final class DialogValueClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final Function1 callback;
   public final double value;

   /**
    * The callback arrives as a PlayerActionHandler but is kept as a Function1, so that type must
    * be assignable to Function1.
    */
   public DialogValueClickListener(Dialog dialog, PlayerActionHandler callback, double value) {
      this.dialog = dialog;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
      Function1 callback = this.callback;
      Double boxed = Double.valueOf(this.value);
      callback.invoke(boxed);
   }
}
