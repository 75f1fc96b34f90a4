/*
 * Lazily creates one private SharedPreferences instance from the application context, caches it in
 * a volatile static field, and writes strings through it with the asynchronous apply.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 统一管理 SharedPreferences 操作。
 */
public abstract class PrefsHelper {

    public static volatile SharedPreferences prefs;
    public static final Object LOCK;

    static {
        StringDecoder.decode(1993571095525048491L);
        LOCK = new Object();
    }

    /**
     * 获取共享偏好存储实例，双重检查加锁，只创建一次。
     */
    public static SharedPreferences getPrefs(Context context) {
        // A null context returns null even when an instance is already cached, so callers must
        // pass a context on every call.
        if (context == null) {
            return null;
        }
        // The volatile read outside the lock lets later calls skip synchronization. The second
        // null check inside the lock stops two threads from both creating the instance.
        SharedPreferences cached = prefs;
        if (cached != null) {
            return cached;
        }
        synchronized (LOCK) {
            if (prefs == null) {
                prefs = context.getApplicationContext()
                        .getSharedPreferences(StringDecoder.decode(1993571095525048491L), Context.MODE_PRIVATE);
            }
            return prefs;
        }
    }

    public static void putString3(Context context, String key, String value) {
        SharedPreferences sp = getPrefs(context);
        // Writes are dropped silently when no preferences are available or the key is empty. A
        // null value is passed on to putString, which SharedPreferences treats as removing the
        // key.
        if (sp == null || TextUtils.isEmpty(key)) {
            return;
        }
        sp.edit()
                .putString(key, value)
                .apply();
    }
}
