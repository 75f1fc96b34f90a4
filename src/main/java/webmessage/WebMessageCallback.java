package webmessage;

import android.net.Uri;
import android.webkit.WebView;

import webcompat.ReplyProxy;

/**
 * Own-tree name for androidx.webkit's WebViewCompat.WebMessageListener: hears the messages a
 * page posts to an injected JavaScript object.
 */
public interface WebMessageCallback {
    void onPostMessage(WebView view, WebMessageData message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
