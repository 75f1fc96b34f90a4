// Stands in for BidMachine's SharedPreferences helpers (io.bidmachine.util.SharedPreferenceUtilsKt; the
// BidMachine SDK is not served): reads with a fallback for a missing or mistyped value, writes that remove
// the key for a null value, and a block of edits applied at once.
package io.bidmachine.util

import android.content.SharedPreferences

fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.block()
    editor.apply()
}

fun optLong(preferences: SharedPreferences, key: String, defaultValue: Long): Long =
    try {
        preferences.getLong(key, defaultValue)
    } catch (e: ClassCastException) {
        defaultValue
    }

fun optStringOrNull(preferences: SharedPreferences, key: String, defaultValue: String?): String? =
    try {
        preferences.getString(key, defaultValue)
    } catch (e: ClassCastException) {
        defaultValue
    }

fun putStringOrRemove(preferences: SharedPreferences, key: String, value: String?) {
    preferences.edit {
        if (value == null) remove(key) else putString(key, value)
    }
}
