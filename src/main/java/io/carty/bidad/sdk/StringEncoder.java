package io.carty.bidad.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public abstract class StringEncoder {
    /** Base64 (NO_WRAP) of the UTF-8 text, as the SDK's other stored values are; "" for null. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
