package prefs

import android.content.Context
import app.common.util.SharedSettings
import app.language.AppPreferences

/** The app's one preferences file ("yourDrama_prefs") for code that holds only a Context. */
fun preferencesOf(context: Context): AppPreferences = SharedSettings.of(context)
