/*
 * Produces the timestamp, nonce and signature that ReportBuilder sends. It cleans a private-key
 * text, base64-decodes it, optionally wraps the raw bytes in a PKCS#8 envelope, and signs appKey
 * plus timestamp plus nonce with the resulting private key. encodeLength and concat are the byte
 * helpers for that envelope. CHARS and RANDOM are shared statics used for every nonce.
 */
package com.brilano.sdk.core.ads;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/** 私钥签名辅助类，生成用于向后端请求的认证凭据。 */
public abstract class SignatureUtil {

    public static final char[] CHARS;
    public static final SecureRandom RANDOM;

    static {
        StringDecoder.decode(-1064554040616978211L);
        StringDecoder.decode(-2935352964669411154L);
        StringDecoder.decode(-2190755572125312159L);
        StringDecoder.decode(7991346030413723335L);
        CHARS = StringDecoder.decode(1708023157796356629L).toCharArray();
        RANDOM = new SecureRandom();
    }

    /** 用私钥对 appKey、时间戳和随机串签名 */
    public static SignedToken sign(String appKey, String appSecret) throws GeneralSecurityException {
        // Both arguments must be non-null because trim is called on them first. A key or secret
        // that is empty after trimming throws GeneralSecurityException.
        String key = appKey.trim();
        String secret = appSecret.trim();

        if (TextUtils.isEmpty(key)) {
            throw new GeneralSecurityException(StringDecoder.decode(-9221689858272600983L));
        }
        if (TextUtils.isEmpty(secret)) {
            throw new GeneralSecurityException(StringDecoder.decode(-4864079698934942576L));
        }

        // The timestamp is in seconds. The nonce is 8 characters long, since Math.max(8, 1) is 8,
        // and each character is drawn from CHARS by SecureRandom.
        long timestamp = System.currentTimeMillis() / 1000L;
        int size = Math.max(8, 1);
        char[] buffer = new char[size];
        for (int i = 0; i < size; i++) {
            buffer[i] = CHARS[RANDOM.nextInt(CHARS.length)];
        }
        String nonce = new String(buffer);
        // The signed text is plain concatenation with no separators: key k, timestamp 1234 and
        // nonce abcdefgh give k1234abcdefgh.
        String ciphertext = key + timestamp + nonce;

        // 清理密钥文本
        String cleanSecret = secret == null
                ? StringDecoder.decode(-1166397803181037274L)
                : secret
                        .replace(StringDecoder.decode(4091583635242206293L), StringDecoder.decode(3706746986547058462L))
                        .trim();
        // Whether to wrap the key is decided on the cleaned text before the markers are stripped,
        // because stripping removes the very marker being tested.
        boolean needsWrapping = cleanSecret.contains(StringDecoder.decode(-2190755572125312159L));
        // The four marker strings and anything matching the final pattern are removed, leaving
        // only the base64 body. If nothing is left, GeneralSecurityException is thrown.
        String base64Body = cleanSecret
                .replace(StringDecoder.decode(-1064554040616978211L), StringDecoder.decode(-1166397803181037274L))
                .replace(StringDecoder.decode(-2935352964669411154L), StringDecoder.decode(-1166397803181037274L))
                .replace(StringDecoder.decode(-2190755572125312159L), StringDecoder.decode(-1166397803181037274L))
                .replace(StringDecoder.decode(7991346030413723335L), StringDecoder.decode(-1166397803181037274L))
                .replaceAll(StringDecoder.decode(-898587830656557792L), StringDecoder.decode(-1166397803181037274L));

        if (TextUtils.isEmpty(base64Body)) {
            throw new GeneralSecurityException(StringDecoder.decode(6303612230390688104L));
        }

        byte[] keyBytes;
        try {
            // android.util.Base64 raises IllegalArgumentException on bad input. It is rethrown as
            // GeneralSecurityException, so callers handle a single exception type.
            keyBytes = Base64.decode(base64Body, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(StringDecoder.decode(-4696352507483516852L), e);
        }

        // 需要时将密钥包装为 PKCS#8 结构
        if (needsWrapping) {
            // The raw key bytes are wrapped in a length-prefixed 0x04 element and placed after the
            // fixed version and algorithm-identifier bytes. The whole is then wrapped in a
            // length-prefixed 0x30 element, which PKCS8EncodedKeySpec can parse.
            byte[] version = new byte[] { 0x02, 0x01, 0x00 };
            byte[] rsaEncryptionOid = new byte[] {
                    0x30, 0x0D,
                    0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x01,
                    0x05, 0x00
            };
            byte[] privateKey = concat(
                    new byte[] { 0x04 },
                    encodeLength(keyBytes.length),
                    keyBytes);
            byte[] keyInfoBody = concat(version, rsaEncryptionOid, privateKey);
            keyBytes = concat(
                    new byte[] { 0x30 },
                    encodeLength(keyInfoBody.length),
                    keyInfoBody);
        }

        // 创建私钥
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        PrivateKey privateKey = KeyFactory.getInstance(StringDecoder.decode(-5309838650324505260L)).generatePrivate(keySpec);

        // 签名
        Signature signature = Signature.getInstance(StringDecoder.decode(3986813942614715607L));
        signature.initSign(privateKey);
        signature.update(ciphertext.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the base64 signature on one line, so it fits in a form field without
        // embedded newlines.
        String signatureValue = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);

        return new SignedToken(String.valueOf(timestamp), nonce, signatureValue);
    }

    /**
     * Encodes a length in DER form. Below 128 it is a single byte. Otherwise the first byte is
     * 0x80 plus the count of following bytes, and the length follows big-endian. Example: 127
     * gives 0x7F, while 300 needs the two bytes 0x01 0x2C and so yields 0x82 0x01 0x2C.
     */
    public static byte[] encodeLength(int length) {
        if (length < 128) {
            return new byte[] { (byte) length };
        }
        int temp = length;
        int bytes = 0;
        while (temp > 0) {
            bytes++;
            temp >>= 8;
        }
        byte[] out = new byte[1 + bytes];
        out[0] = (byte) (0x80 | bytes);
        temp = length;
        // Bytes are filled from the last index backwards, lowest byte first, which leaves the most
        // significant byte right after the prefix.
        for (int i = bytes; i > 0; i--) {
            out[i] = (byte) (temp & 0xFF);
            temp >>= 8;
        }
        return out;
    }

    /**
     * Joins the chunks in argument order into one new array. Null chunks are skipped in both the
     * size count and the copy, so concat(a, null, b) equals concat(a, b).
     */
    public static byte[] concat(byte[]... chunks) {
        int total = 0;
        for (byte[] chunk : chunks) {
            if (chunk != null) {
                total += chunk.length;
            }
        }
        byte[] merged = new byte[total];
        int offset = 0;
        for (byte[] chunk : chunks) {
            if (chunk == null || chunk.length == 0) {
                continue;
            }
            System.arraycopy(chunk, 0, merged, offset, chunk.length);
            offset += chunk.length;
        }
        return merged;
    }
}
