package config

import app.language.AppPreferences
import com.google.gson.Gson

/** The app's shared Gson instance (the one AppPreferences holds). */
object GsonProvider {
    val gson: Gson
        get() = AppPreferences.gson
}
