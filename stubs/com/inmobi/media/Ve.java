// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Ve; InMobi is not served): a viewability state the tracker is handed; it prints its fields.
package com.inmobi.media;

public class Ve {
    public final String description;

    public Ve() {
        this("Ve");
    }

    public Ve(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
