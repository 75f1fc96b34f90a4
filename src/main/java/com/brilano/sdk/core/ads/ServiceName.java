package com.brilano.sdk.core.ads;

import java.util.Locale;

/**
 * One ad network of the mediation: its numeric id, its name (the key of its config tables) and
 * the mode it runs in. Two service names are equal when their normalized names are.
 */
public final class ServiceName implements AdSource {
    public static final ServiceName EMPTY = new ServiceName(0, "", "");

    public final int id;
    public final String name;
    public final String mode;

    public ServiceName(int id, String name, String mode) {
        this.id = id;
        this.name = name == null ? "" : name;
        this.mode = mode == null ? "" : mode;
    }

    public boolean isBlank() {
        return normalize(name).isEmpty();
    }

    /** Lower case, trimmed, never null. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceName && normalize(name).equals(normalize(((ServiceName) other).name));
    }

    @Override
    public int hashCode() {
        return normalize(name).hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
