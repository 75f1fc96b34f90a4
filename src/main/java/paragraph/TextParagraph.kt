package paragraph

import android.text.TextPaint
import textlayout.LayoutHolder

/** The paint a paragraph measures its text with. */
class ParagraphIntrinsics(@JvmField val textPaint: TextPaint)

/** A laid-out paragraph: its [intrinsics] and its Android layout in [layoutHolder]. */
class TextParagraph(@JvmField val intrinsics: ParagraphIntrinsics, @JvmField val layoutHolder: LayoutHolder)
