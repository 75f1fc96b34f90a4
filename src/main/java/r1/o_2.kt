package r1

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.widget.TextView
import androidx.annotation.RequiresApi

/**
 * Own-tree name for TextViewCompat's API 28 calls: b the digit strings of a locale's symbols, c
 * the text metrics parameters of a view, d sets the first baseline's distance from the top.
 */
@RequiresApi(28)
object o_2 {
    @JvmStatic
    fun b(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings

    @JvmStatic
    fun c(textView: TextView): PrecomputedText.Params = textView.textMetricsParams

    @JvmStatic
    fun d(textView: TextView, px: Int) {
        textView.firstBaselineToTopHeight = px
    }
}
