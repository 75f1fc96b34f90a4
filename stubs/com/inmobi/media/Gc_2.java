// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Gc_2; InMobi is not served): a component built from the shared Uc; a(uc) builds one.
package com.inmobi.media;

public final class Gc_2 {
    public final Uc source;

    public Gc_2(Uc source) {
        this.source = source;
    }

    public static Gc_2 a(Uc source) {
        return new Gc_2(source);
    }
}
