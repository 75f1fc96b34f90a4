/*
 * A singleton over one private SharedPreferences file, opened with the context that DeviceInfo2
 * supplies. It offers asynchronous writes of a string, a boolean flag and a long. If the context
 * is null or the file fails to open, prefs stays null and every write is skipped without error.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PrefsStore {

    public static volatile PrefsStore instance;

    public SharedPreferences prefs;

    public PrefsStore(Context context) {
        if (context != null) {
            try {
                prefs = context.getSharedPreferences("io_carty_bidad_sdk_sp_file", Context.MODE_PRIVATE);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    /**
     * The first call fixes the context. If DeviceInfo2 had none yet, this instance never gains
     * preferences, because it is not rebuilt.
     */
    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(DeviceInfo2.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty keys are ignored. apply() writes in the background without waiting or
     * reporting failure.
     */
    public final void putString(String key, String value) {
        if (!TextUtils.isEmpty(key) && prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * The boolean goes under a fixed key. A null Boolean would throw on unboxing in putBoolean.
     */
    public final void putFlag(Boolean b) {
        if (!TextUtils.isEmpty("Y3Rfa2V5X2FkX2xtdA==") &&
                prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("Y3Rfa2V5X2FkX2xtdA==", b);
            editor.apply();
        }
    }

    /**
     * The value is stored exactly as given, with no range check.
     */
    public final void putClickAreaEffectMillis(long value) {
        if (!TextUtils.isEmpty("click_area_effect_mill") &&
                prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("click_area_effect_mill", value);
            editor.apply();
        }
    }

}
