/*
 * Callbacks from DislikeDialog: show, dismiss, and each submitted or cancelled (-1) choice.
 */
package ui.feedback;

public interface DislikeListener {
    void onDislikeSelected(int id, String text);

    void onDislikeShow();

    void onDislikeDismiss();
}
