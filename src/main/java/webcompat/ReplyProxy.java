package webcompat;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Own-tree name for androidx.webkit's JavaScriptReplyProxy: posts replies back to the page
 * that sent a message.
 */
public final class ReplyProxy {
    public final JavaScriptReplyProxy proxy;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.proxy = new JavaScriptReplyProxyImpl(boundary);
    }

    public void postMessage(String message) {
        proxy.postMessage(message);
    }
}
