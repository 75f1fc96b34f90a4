// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.W_2; InMobi is not served): a bid the ad objects are handed; it prints its fields.
package com.inmobi.media;

public class W_2 {
    public final String description;

    public W_2() {
        this("W_2");
    }

    public W_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
