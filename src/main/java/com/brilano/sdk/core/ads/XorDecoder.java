/*
 * Builds a short string by XOR-ing each byte of a fixed array with KEY and reading the result as
 * UTF-8. ConfigHolder passes the result to System.loadLibrary.
 */
package com.brilano.sdk.core.ads;

import java.nio.charset.StandardCharsets;

public abstract class XorDecoder {

    private static final int KEY = 0x7B & 0xFF;

    public static String decode() {
        byte[] raw = new byte[]{
                (byte) 0x0C, (byte) 0x16, (byte) 0x16
        };
        byte[] decoded = new byte[raw.length];
        int i;
        for (i = 0; i < raw.length; i++) {
            int b = (raw[i] & 0xFF) ^ KEY;
            decoded[i] = (byte) (b & 0xFF);
        }
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
