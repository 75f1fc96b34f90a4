/*
 * Immutable holder for a single string key.
 */
package io.carty.bidad.sdk;

public final class ResourceKey {
    public final String key;

    public ResourceKey(String key) {
        this.key = key;
    }
}
