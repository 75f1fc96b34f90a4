/*
 * Shows a small popup with advertiser, copy and close controls and an optional line of text. The
 * constructor builds the views first and then measures the content, so the popup's measured size
 * is known before it is shown. The copy and advertiser clicks dismiss the popup before notifying
 * the listener, and the close click only dismisses it. dismiss and showAsDropDown catch and print
 * any throwable from the framework call.
 */
package io.carty.bidad.sdk;

import app.ui.listeners.PopupDismissListener;
import app.ui.listeners.ViewClickDispatcher;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class MorePopupWindow extends PopupWindow {
   public final Context context;
   public final String contentText;
   /**
    * May be null; the click handlers then only dismiss the popup.
    */
   public final PlaybackListener listener;
   public int screenHeight;

   public MorePopupWindow(Context p_context, View p_anchor, PlaybackListener p_listener, String p_contentText) {
      // Both -2 values are WRAP_CONTENT, so the popup sizes to its content.
      super(p_anchor, -2, -2);
      this.context = p_context;
      this.contentText = p_contentText;
      this.listener = p_listener;
      // Views are set up before measuring, because measuring needs the inflated content view.
      this.setupViews();

      try {
         DisplayMetrics metrics = new DisplayMetrics();
         // 1920 is used when the context is not an Activity and no display metrics are read.
         this.screenHeight = 1920;
         if (p_context instanceof Activity) {
            ((Activity)p_context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            this.screenHeight = metrics.heightPixels;
         }

         View contentView = this.getContentView();
         int width = this.getWidth();
         // WRAP_CONTENT maps to mode 0 (UNSPECIFIED) and any other size to 1073741824 (EXACTLY),
         // and the same rule is used for the height.
         int widthMode = width == -2 ? 0 : 1073741824;
         int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(width), widthMode);
         int height = this.getHeight();
         int heightMode = height == -2 ? 0 : 1073741824;
         int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(height), heightMode);
         // Measuring here fills in the content view's measured width and height before the popup
         // is shown.
         contentView.measure(widthMeasureSpec, heightMeasureSpec);
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   public static void doNothing() {
   }

   public final void setupViews() {
      this.setContentView(LayoutInflater.from(this.context).inflate(ResourceIds.layout.ct_sdk_layout_popup_more, null));
      this.setTouchable(true);
      // A transparent background is set together with outside-touchable and focusable, so a touch
      // outside the popup can dismiss it.
      this.setBackgroundDrawable(new ColorDrawable(0));
      this.setOutsideTouchable(true);
      this.setFocusable(true);
      this.setOnDismissListener(new PopupDismissListener());
      // Each control gets its own dispatcher index, 0, 1 or 2, on this popup.
      this.getContentView().findViewById(ResourceIds.id.ct_sdk_pop_advertiser_ll).setOnClickListener(new ViewClickDispatcher(this, 0));
      this.getContentView().findViewById(ResourceIds.id.ct_sdk_pop_copy_ll).setOnClickListener(new ViewClickDispatcher(this, 1));
      this.getContentView().findViewById(ResourceIds.id.ct_sdk_pop_close_iv).setOnClickListener(new ViewClickDispatcher(this, 2));
      // The content text is only set when non-empty; otherwise the layout's own text stays.
      if (!TextUtils.isEmpty(this.contentText)) {
         ((TextView)this.getContentView().findViewById(ResourceIds.id.ct_sdk_pop_content_tv)).setText(this.contentText);
      }

   }

   public final void onCloseClick(View p_view) {
      this.dismiss();
   }

   @Override
   public final void dismiss() {
      // Failures from the framework dismiss are printed and not rethrown.
      try {
         super.dismiss();
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
      try {
         super.showAsDropDown(anchor, xoff, yoff, gravity);
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   /**
    * Dismisses first and then calls the listener's onStart.
    */
   public final void onCopyClick(View p_view) {
      this.dismiss();
      if (this.listener != null) {
         this.listener.onStart();
      }

   }

   /**
    * Dismisses first and then calls the listener's onFinish.
    */
   public final void onAdvertiserClick(View p_view) {
      this.dismiss();
      if (this.listener != null) {
         this.listener.onFinish();
      }

   }
}
