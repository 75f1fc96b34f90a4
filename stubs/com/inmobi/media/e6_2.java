// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.e6_2; InMobi is not served): a state chunk handed to trackers; it prints its fields.
package com.inmobi.media;

public class e6_2 {
    public final String description;

    public e6_2() {
        this("e6_2");
    }

    public e6_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
