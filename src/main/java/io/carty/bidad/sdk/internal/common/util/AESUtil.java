/*
 * Seals bytes and strings with AES in CBC mode using one constant key and one constant IV, so
 * equal plaintexts always give equal ciphertexts. Each public method funnels into run. String
 * decrypt undoes only String encrypt: it Base64-decodes, decrypts and reads UTF-8. Callers must
 * catch the checked Exception every method declares.
 */
package io.carty.bidad.sdk.internal.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with the SDK's fixed key. Bytes are sealed raw; strings travel as Base64
 * (NO_WRAP) text of the sealed UTF-8 bytes.
 */
public abstract class AESUtil {
    private static final byte[] KEY = "ct-bidad-sdk-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "ct-bidad-sdk-iv0".getBytes(StandardCharsets.UTF_8);

    /**
     * A fresh Cipher is built on every call and never shared, so calls need no ordering between
     * them. Any padding, key or block-size failure is thrown to the caller.
     */
    private static byte[] run(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(input);
    }

    public static byte[] encrypt(byte[] plain) throws Exception {
        return run(Cipher.ENCRYPT_MODE, plain);
    }

    public static String encrypt(String plain) throws Exception {
        // A null plain throws a NullPointerException before any cipher work starts.
        return Base64.encodeToString(encrypt(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String sealed) throws Exception {
        // trim drops surrounding whitespace before decoding. Input that is not Base64, or that
        // does not decode to whole 16-byte blocks, throws instead of returning text.
        byte[] plain = run(Cipher.DECRYPT_MODE, Base64.decode(sealed.trim(), Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
