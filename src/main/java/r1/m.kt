package r1

import android.widget.TextView
import androidx.annotation.RequiresApi

/** Own-tree name for TextViewCompat's API 23 calls: a the break strategy, d the hyphenation frequency. */
@RequiresApi(23)
object m {
    @JvmStatic
    fun a(textView: TextView): Int = textView.breakStrategy

    @JvmStatic
    fun d(textView: TextView): Int = textView.hyphenationFrequency
}
