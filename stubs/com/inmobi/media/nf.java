// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.nf; InMobi is not served): a(owner, error) keeps the last error it was handed.
package com.inmobi.media;

public class nf {
    public Throwable last;

    public static Object a(nf owner, Throwable value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}
