// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.q4; InMobi is not served): a value checked for membership in a set; it prints its fields.
package com.inmobi.media;

public class q4 {
    public final String description;

    public q4() {
        this("q4");
    }

    public q4(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
