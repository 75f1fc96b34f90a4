// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.v5; InMobi is not served): a(task, error) keeps the last error it was handed.
package com.inmobi.media;

public class v5 {
    public Throwable last;

    public static Object a(v5 owner, Throwable value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}
