package support

import android.content.Context
import com.facebook.v_2

/**
 * The stored on-device event models; reset drops them, so none is used until they are fetched
 * again.
 */
object ModelStore {
    private const val PREFS = "com.facebook.internal.MODEL_STORE"
    private const val KEY_MODELS = "models"

    @JvmStatic
    fun reset() {
        v_2.a().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_MODELS).apply()
    }
}
