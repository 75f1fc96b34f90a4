package Ac

import android.content.Context
import androidx.core.util.Preconditions
import app.common.util.SharedSettings
import app.language.AppPreferences

/**
 * A merged static helper under a renamed name: l checks that a pixel size is not negative
 * (androidx.core Preconditions), r gives the app's preferences file.
 */
object d_2 {
    @JvmStatic
    fun l(value: Int): Int = Preconditions.checkArgumentNonnegative(value)

    @JvmStatic
    fun r(context: Context): AppPreferences = SharedSettings.of(context)
}
