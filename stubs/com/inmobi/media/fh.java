// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.fh; InMobi is not served): a holder of one value, read by eh.a.
package com.inmobi.media;

public final class fh {
    public final Object value;

    public fh(Object value) {
        this.value = value;
    }
}
