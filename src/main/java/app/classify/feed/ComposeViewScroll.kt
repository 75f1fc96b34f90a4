@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.classify.feed

import androidx.compose.ui.platform.AndroidComposeView

/**
 * The Compose view's own answer to a scroll of its window: its layout positions are measured again.
 */
internal fun AndroidComposeView.o() = measureAndLayout(true)
