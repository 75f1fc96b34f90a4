/*
 * Routes text changes from three different input screens through one watcher class, chosen by
 * kind. Kind 0 updates a search activity's submit button, kind 1 updates a feedback screen's
 * content count, and any other kind enforces a character limit in a dialog. target is cast to the
 * screen type that matches kind, so a mismatched pair fails with ClassCastException on the first
 * edit. Only afterTextChanged does any work; the before and during callbacks do nothing.
 */
package app.drama.exposure;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenritro.drama.app.module_search.SearchActivity;
import com.zenritro.drama.app.module_setting.FeedbackActivity;

import ui.feedback.DislikeDialog;

public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public InputTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void beforeSearchTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private final void onSearchTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    private final void beforeFeedbackTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private final void onFeedbackTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    private final void beforeLimitedTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private final void onLimitedTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                ((SearchActivity) target).updateSubmitButton(editable);
                break;
            case 1:
                // A null editable is counted as length 0 rather than failing.
                int i = editable != null ? editable.length()  : 0;
                FeedbackActivity._access$updateContentCount((FeedbackActivity) target, i);
                break;

            // Worked example: with maxLength 100 and 104 characters entered, delete removes
            // positions 100 to 104 and the shortened text is set back. The cursor is then moved to
            // the end, and the counter shows 100/100. The counter is refreshed on every change,
            // not only when the text is cut, for example 37/100.
            default:
                // 超出最大长度时截断输入，并刷新字数显示
                if (editable.length() > ((DislikeDialog) target).maxLength) {
                    DislikeDialog dislikeDialog = (DislikeDialog) target;
                    editable.delete(dislikeDialog.maxLength, editable.length());
                    // setText moves the cursor, so the next line puts the selection back at the
                    // end of the text.
                    dislikeDialog.inputEditText.setText(editable);
                    dislikeDialog.inputEditText.setSelection(editable.length());
                }
                ((DislikeDialog) target).charCountText.setText(editable.length() + "/" + ((DislikeDialog) target).maxLength);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = kind;
    }
}
