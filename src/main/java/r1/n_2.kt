package r1

import android.icu.text.DecimalFormatSymbols
import androidx.annotation.RequiresApi
import java.util.Locale

/** Own-tree name for TextViewCompat's API 24 call: a gives the decimal symbols of a locale. */
@RequiresApi(24)
object n_2 {
    @JvmStatic
    fun a(locale: Locale): DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
}
