package io.carty.bidad.sdk;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 自动确认 JavaScript 弹窗客户端（对 alert/confirm/prompt 等 JS 弹窗直接确认）
 * <p>
 * WebChromeClient which automatically confirms any JavaScript dialogs.
 * We override all dialog methods to issue a simple confirmation.
 */
public final class JsDialogAutoConfirmClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true marks the dialog as handled, so WebView shows no UI. The page sees the
        // dialog as accepted.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(final WebView view, final String url, final String message,
                              final String defaultValue, final JsPromptResult result) {
        // Confirms without passing any text.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(final WebView view, final String url, final String message, final JsResult result) {
        // Confirming lets the page unload without asking the user.
        result.confirm();
        return true;
    }
}
