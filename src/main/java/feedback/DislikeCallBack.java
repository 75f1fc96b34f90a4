package feedback;

/**
 * What the host app registers with XTranspantActivity to hear about the dislike dialog: shown, an item
 * chosen (id -1 and empty text when it closes without a submit), and dismissed.
 */
public interface DislikeCallBack {
    void onDislikeShow();

    void onDislikeSelected(int id, String text);

    void onDislikeDismiss();
}
