// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.pi; InMobi is not served): the code only
// appends it to log text, so it is an object that prints its fields.
package com.inmobi.media;

public final class pi {
    public final String description;

    public pi(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
