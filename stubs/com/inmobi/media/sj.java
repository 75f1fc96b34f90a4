// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.sj; InMobi is not served): a component built from the shared Uc; a(uc) builds one.
package com.inmobi.media;

public final class sj {
    public final Uc source;

    public sj(Uc source) {
        this.source = source;
    }

    public static sj a(Uc source) {
        return new sj(source);
    }
}
