package com.brilano.sdk.core.ads;

/**
 * The mediation's string table. Every literal of these classes was replaced by a call with a key
 * into a hidden table; the table is not decoded here. Each key answers with a placeholder naming
 * the key, so the code runs, but its log texts, tags, JSON keys and config names are not the real
 * ones.
 */
public abstract class StringDecoder {
    public static String decodeEntry(long key) {
        return "#" + Long.toHexString(key);
    }

    public static String decode(long key) {
        return decodeEntry(key);
    }
}
