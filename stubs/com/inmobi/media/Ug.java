// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Ug; InMobi is not served): a named SDK key; a(name) makes one, b(name) tells whether the name is non-blank.
package com.inmobi.media;

public final class Ug {
    public final String name;

    private Ug(String name) {
        this.name = name;
    }

    public static Ug a(String name) {
        return new Ug(name);
    }

    public static Object b(String name) {
        return !name.trim().isEmpty();
    }
}
