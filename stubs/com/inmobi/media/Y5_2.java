// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Y5_2; InMobi is not served): a(owner, name) keeps the native ad interface name it was handed.
package com.inmobi.media;

public class Y5_2 {
    public String last;

    public static Object a(Y5_2 owner, String value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}
