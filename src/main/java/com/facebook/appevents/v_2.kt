package com.facebook.appevents

import android.preference.PreferenceManager
import android.util.Patterns
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Own-tree name for the internal user data part of Facebook's UserDataStore: a is the store, c
 * whether it was initialised, e the hashed internal user data (key to up to five comma-separated
 * hashes). b() initialises it (Facebook's own store through UserDataStore.initStore, then the
 * internal data saved under "com.facebook.appevents.UserDataStore.internalUserData");
 * c(key, value) normalises a value before it is hashed.
 */
class v_2 private constructor() {

    fun b() {
        if (c.get()) {
            return
        }
        UserDataStore.initStore()
        @Suppress("DEPRECATION")
        val saved = PreferenceManager.getDefaultSharedPreferences(com.facebook.v_2.a())
            .getString(INTERNAL_USER_DATA_KEY, "")
        if (!saved.isNullOrEmpty()) {
            val json = JSONObject(saved)
            for (key in json.keys()) {
                e[key] = json.getString(key)
            }
        }
        c.set(true)
    }

    /** Trims and lower-cases; keeps a valid email only, the digits of a phone, the first letter (f or m) of a gender. */
    fun c(key: String, value: String): String {
        val data = value.trim().lowercase()
        return when (key) {
            "em" -> if (Patterns.EMAIL_ADDRESS.matcher(data).matches()) data else ""
            "ph" -> data.filter { it.isDigit() }
            "ge" -> if (data.isNotEmpty() && (data[0] == 'f' || data[0] == 'm')) data.substring(0, 1) else ""
            else -> data
        }
    }

    companion object {
        private const val INTERNAL_USER_DATA_KEY = "com.facebook.appevents.UserDataStore.internalUserData"

        @JvmField
        val a = v_2()

        @JvmField
        val c = AtomicBoolean(false)

        /** The preferences the internal user data is saved in. */
        @Suppress("DEPRECATION")
        val b: android.content.SharedPreferences
            get() = PreferenceManager.getDefaultSharedPreferences(com.facebook.v_2.a())

        @JvmField
        val e: MutableMap<String, String> = ConcurrentHashMap()
    }
}
