package feedback;

/**
 * What the host app registers with XTranspantActivity to hear when the privacy dialog is shown and
 * dismissed.
 */
public interface PrivacyDialogCallBack {
    void onPrivacyDialogShow();

    void onPrivacyDialogDismiss();
}
