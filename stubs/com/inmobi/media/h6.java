// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.h6; InMobi is not served): a code mapper; a(code) prints the code.
package com.inmobi.media;

public final class h6 {
    public static Object a(Integer code) {
        return String.valueOf(code);
    }
}
