package webmessage;

import androidx.webkit.WebMessageCompat;

/**
 * Own-tree name for androidx.webkit's WebMessageCompat: a message with a string or an
 * array-buffer payload.
 */
public final class WebMessageData {
    public final WebMessageCompat message;

    public WebMessageData(String data) {
        this.message = new WebMessageCompat(data);
    }

    public WebMessageData(byte[] arrayBuffer) {
        this.message = new WebMessageCompat(arrayBuffer);
    }
}
