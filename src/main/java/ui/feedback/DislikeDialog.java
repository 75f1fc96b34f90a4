/*
 * Shows a feedback dialog that builds one tappable row per string in the xout_feedback_content
 * array. The user picks one row and can type optional text, and the outcome goes to a
 * DislikeListener. The caller must set context, items and maxLength before the dialog is created,
 * because onCreate reads them directly; listener may stay null. DislikeItemClickListener handles
 * row taps and enables submit. onClick sends the selected item's id with the typed text, and
 * onDismiss reports -1 with empty text whenever the dialog closes without a submit.
 */
package ui.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drama.exposure.InputTextWatcher;

import com.applovin.impl.C_2;

import compat.ContextColors;

import java.util.ArrayList;

public final class DislikeDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {


    /**
     * Used instead of getContext() for resources, sizes and new views; the constructor does not
     * set it.
     */
    public Context context;

    public DislikeDialog(Context context, int style) {
        super(context, style);


    }

        public LinearLayout contentLayout;
    public Button cancelButton,submitButton;
    public EditText inputEditText;
    public TextView charCountText;
    public String[] contentTexts;
    public int[] contentIds;
    /**
     * Holds DislikeItem objects in the same order as the rows in contentLayout.
     * DislikeItemClickListener pairs the two by index, so both must be empty before onCreate runs.
     */
    public ArrayList items;
    public int maxLength;
    /**
     * Set only by a submit click; onDismiss reads it to decide whether to report a cancellation.
     */
    public boolean submitted;
    public DislikeListener listener;



    /**
     * Passes dp with unit 1 to C_2.b and truncates the float result to an int.
     */
    public final int dpToPx(float dp) {
        return (int) C_2.b(context, 1, dp);
        }

    @Override
    public final void onClick(View view) {
        if (view.getId() == BitmapUtils.dialog_cancle_btn) {
                this.dismiss();
        } else if (view.getId() == BitmapUtils.dialog_submit_btn) {
            if (this.listener != null) {

                // Calls onDislikeSelected once for each selected item, each time with the same
                // input text. DislikeItemClickListener clears every other row on each tap, so in
                // normal use this fires at most once.
                for(int i = 0; i < items.size(); ++i) {
                    DislikeItem item = (DislikeItem) this.items.get(i);
                    if (item.selected) {
                        this.listener.onDislikeSelected(item.id, this.inputEditText.getText().toString());
                    }

                }

            }
            // Set before dismiss() so that the onDismiss callback sees it and does not also send
            // the -1 cancel report.
            this.submitted = true;
            this.dismiss();
        }

        }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(BottomSheet.dialog_feedback_layout);
        Window windowVar = this.getWindow();

        Context context = this.context;
        if (windowVar != null) {
            windowVar.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            windowVar.setBackgroundDrawableResource(android.R.color.transparent);
            windowVar.setWindowAnimations(ScrollRunnable.dialogAnimation);
            windowVar.getDecorView()
                    .setPadding(0, 0, 0, 0);
            Window windowVar3 = this.getWindow();
            if (windowVar3 != null) {
                WindowManager.LayoutParams attributes = windowVar3.getAttributes();

                // Orientation 1 (portrait) docks the dialog at the bottom (gravity 80) across the
                // full width. Orientation 2 (landscape) centers it horizontally (gravity 1) at 392
                // dp wide and full height. Any other value leaves the window attributes as they
                // were.
                switch (context.getResources().getConfiguration().orientation) {
                    case 1:
                        attributes.gravity = 80;
                        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        break;
                    case 2:
                        attributes.gravity = 1;
                        attributes.width = this.dpToPx(392.0F);
                        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                windowVar3.setAttributes(attributes);
            }
        }

        this.contentLayout = (LinearLayout)this.findViewById(BitmapUtils.selected_content_layout);
        this.cancelButton = (Button)this.findViewById(BitmapUtils.dialog_cancle_btn);
        this.submitButton = (Button)this.findViewById(BitmapUtils.dialog_submit_btn);
        this.inputEditText = (EditText)this.findViewById(BitmapUtils.input_et);
        this.charCountText = (TextView)this.findViewById(BitmapUtils.char_tv);
        this.cancelButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        // Stays disabled until DislikeItemClickListener selects a row.
        this.submitButton.setEnabled(false);
        // Shows the starting count; for example, an empty field with maxLength 200 reads 0/200.
        this.charCountText.setText((new StringBuilder())
                .append(this.inputEditText.getText().length())
                .append("/")
                .append(this.maxLength)
                .toString());
        this.inputEditText.addTextChangedListener(new InputTextWatcher(this, 2));


        String[] contentTexts = context.getResources().getStringArray(FeedbackStringIds.xout_feedback_content);
        this.contentTexts = contentTexts;
        // Row i reports contentIds[i], and rows past the sixth keep the int default 0. Example:
        // with eight strings, rows 6 and 7 both report id 0.
        this.contentIds = new int[]{11, 12, 14, 17, 18, 16};

        for(int i = 0; i < contentTexts.length; ++i) {
            DislikeItem item = new DislikeItem();
            item.text = contentTexts[i];
            if (i < this.contentIds.length) {
                item.id = this.contentIds[i];
            }

            item.selected = false;
            this.items.add(item);
            String text = item.text;
            RelativeLayout dislikeLayout= new RelativeLayout(context);
            int id = View.generateViewId();
            dislikeLayout.setId(id);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dislikeLayout.setLayoutParams(layoutParams);
            dislikeLayout.setPadding(0, this.dpToPx(16.0F), 0, this.dpToPx(16.0F));
            dislikeLayout.setGravity(16);
            // The listener captures index i, which is both this row's position in contentLayout
            // and its DislikeItem's position in items.
            dislikeLayout.setOnClickListener(new DislikeItemClickListener(this, i));
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The 72 dp end margin keeps the one-line, ellipsized label clear of the 24 dp icon
            // aligned to the row's end.
            params.setMarginEnd(this.dpToPx(72.0F));
            textView.setLayoutParams(params);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
            textView.setTextColor(ContextColors.getColor(context, ColorResIds.feedback_title_color));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            dislikeLayout.addView(textView);
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(this.dpToPx(24.0F), this.dpToPx(24.0F));
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            imageView.setLayoutParams(imageParams);
            imageView.setImageResource(DrawableIds.unselected_icon);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            dislikeLayout.addView(imageView);
            this.contentLayout.addView(dislikeLayout);
        }

        // onDislikeShow fires from onCreate, after the rows are built, not from an OnShowListener.
        DislikeListener listener = this.listener;
        if (listener != null) {
            listener.onDislikeShow();
        }

        this.setOnDismissListener(this);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DislikeListener listener = this.listener;
        if (listener == null) {
            return;
        }

        listener.onDislikeDismiss();
        // Any close without a submit, such as the cancel button or a back press, reports id -1
        // with empty text after onDislikeDismiss.
        if (!this.submitted) {
            this.listener.onDislikeSelected(-1, "");
        }

        }
}
