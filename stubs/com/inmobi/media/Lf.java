// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Lf; InMobi is not served): a holder whose callbacks are run with a pi; it keeps the last one.
package com.inmobi.media;

public class Lf {
    public final String description;

    public Lf() {
        this("Lf");
    }

    public Lf(String description) {
        this.description = description;
    }

    /** The last pi this holder's callback was run with. */
    public pi lastCallback;

    @Override
    public String toString() {
        return description;
    }
}
