// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.J2_2; InMobi is not served): an ad unit the SDK's callbacks are handed; it prints its fields.
package com.inmobi.media;

public class J2_2 {
    public final String description;

    public J2_2() {
        this("J2_2");
    }

    public J2_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
