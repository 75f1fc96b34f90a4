/*
 * Puts text on the system clipboard as plain text labelled "carty"; a null text or context, or a
 * missing clipboard service, makes the call do nothing.
 */
package io.carty.bidad.sdk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public abstract class ClipboardUtils {
    public static void copyText(String text, Context context) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("carty", text));
        }
    }
}
