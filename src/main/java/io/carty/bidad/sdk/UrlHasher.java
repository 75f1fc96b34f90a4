/*
 * Turns a URL into a cache key string; null gives null.
 */
package io.carty.bidad.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public abstract class UrlHasher {
    /** MD5 of the URL as 32 hex digits: a file-safe cache key. */
    public static String hash(String url) {
        if (url == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive, and %032x pads leading zeros, so the key is
            // always 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Throwable t) {
            // If MD5 can't be used, the non-negative String hash gives a shorter decimal key
            // instead.
            return String.valueOf(url.hashCode() & 0x7fffffff);
        }
    }
}
