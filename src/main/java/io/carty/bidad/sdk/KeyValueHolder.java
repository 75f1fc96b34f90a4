/*
 * Holds a title, subtitle and url under a key fixed at construction. The three text fields stay
 * mutable.
 */
package io.carty.bidad.sdk;

public final class KeyValueHolder {
    public String title;
    public String subtitle;
    public String url;
    public final String key;

    public KeyValueHolder(String k) {
        this.key = k;
    }
}
