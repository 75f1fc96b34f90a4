package com.facebook.internal;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Own-tree name for com.facebook.internal.Utility: g = jsonArrayToSet (as a HashSet), n = getAppName,
 * O = sha256hash, E = mapToJsonStr, y = isDataProcessingRestricted, u = the digest of bytes with
 * the named algorithm as lower-case hex (null when the algorithm is unknown), as Utility's own
 * hashWithAlgorithm, L = runOnNonUiThread.
 */
public final class c0_2 {
    private c0_2() {
    }

    public static HashSet<String> g(JSONArray array) throws JSONException {
        Set<String> set = Utility.jsonArrayToSet(array);
        return set == null ? null : new HashSet<>(set);
    }

    public static String n(Context context) {
        return Utility.getAppName(context);
    }

    public static String O(String data) {
        return Utility.sha256hash(data);
    }

    public static String E(Map<String, String> map) {
        return Utility.mapToJsonStr(map);
    }

    public static boolean y() {
        return Utility.isDataProcessingRestricted();
    }

    public static String u(String algorithm, byte[] bytes) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        digest.update(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    public static void L(Runnable runnable) {
        Utility.runOnNonUiThread(runnable);
    }

    /** Facebook's Utility.buildUri: an https Uri of the authority and path with the bundle as query. */
    public static android.net.Uri b(android.os.Bundle parameters, String authority, String path) {
        return Utility.buildUri(authority, path, parameters);
    }
}
