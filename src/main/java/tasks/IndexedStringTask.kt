package tasks

import android.preference.PreferenceManager

/**
 * Background writes of a string value, chosen by kind: 2 saves the hashed user data JSON of the
 * app-events user data store into the default preferences of the Facebook SDK's context.
 */
class IndexedStringTask(private val value: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                @Suppress("DEPRECATION")
                PreferenceManager.getDefaultSharedPreferences(com.facebook.v_2.a())
                    .edit()
                    .putString("com.facebook.appevents.UserDataStore.internalUserData", value)
                    .apply()
            }
        }
    }
}
