// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.c3; InMobi is not served): a component built from the shared Uc; a(uc) builds one.
package com.inmobi.media;

public final class c3 {
    public final Uc source;

    public c3(Uc source) {
        this.source = source;
    }

    public static c3 a(Uc source) {
        return new c3(source);
    }
}
