// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.R5_2; InMobi is not served): a component built from the shared Uc; a(uc) builds one.
package com.inmobi.media;

public final class R5_2 {
    public final Uc source;

    public R5_2(Uc source) {
        this.source = source;
    }

    public static R5_2 a(Uc source) {
        return new R5_2(source);
    }
}
