/*
 * Callbacks that PrivacyDialog fires when it is shown and when it is dismissed.
 */
package ui.feedback;

public interface PrivacyDialogListener {
    void onPrivacyDialogShow();

    void onPrivacyDialogDismiss();
}
