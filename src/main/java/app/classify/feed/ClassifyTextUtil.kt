/*
 * Styles feed card titles by the saved app language and measures the pixel height of one text line
 * at a given sp size. The adapter uses the measured height as a floor for title and tag minimum
 * heights.
 */
package app.classify.feed

import android.content.res.Resources
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

import app.classify.ui.ClassifyDimenIds
import app.language.LocaleHelper

object ClassifyTextUtil {
    /**
     * Any positive line count gets the same two-line, 12sp style (unit 2 is
     * TypedValue.COMPLEX_UNIT_SP); zero or a negative count leaves the view unchanged.
     */
    fun applyTitleStyle(textView: TextView, line: Int) {
        val lines = line
        if (lines <= 0) {
            return
        }
        textView.setMaxLines(2)
        textView.setTextSize(2, 12f)
        val language = LocaleHelper.normalizeLanguage(LocaleHelper.getSavedLanguage(textView.context))
        // Only the part before '_' is compared, ignoring case, so "en_US" and "EN" both count as
        // English.
        val isEnglish = language.substringBefore('_').equals("en", true)
        if (isEnglish) {
            textView.setIncludeFontPadding(true)
            textView.setLineSpacing(0f, 1f)
        } else {
            textView.setIncludeFontPadding(false)
            val extra = textView.resources.getDimension(ClassifyDimenIds.classify_recommend_two_line_title_line_spacing_extra)
            // A negative extra pulls the lines closer together.
            textView.setLineSpacing(-extra, 1f)
        }
    }

    fun measureLineHeight(resources: Resources, spValue: Float): Int {
        val paint = TextPaint(1)
        paint.setTextSize(TypedValue.applyDimension(2, spValue, resources.getDisplayMetrics()))
        val fm = paint.getFontMetricsInt()
        // Height runs from the font's lowest bottom to its highest top, so it covers every glyph
        // at that size.
        val height = fm.bottom - fm.top
        return if (height < 0) 0 else height
    }
}
