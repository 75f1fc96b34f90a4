// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.l1_2; InMobi is not served): the code only
// appends it to log text, so it is an object that prints its fields.
package com.inmobi.media;

public final class l1_2 {
    public final String description;

    public l1_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
