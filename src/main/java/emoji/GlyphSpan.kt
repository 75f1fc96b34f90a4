package emoji

/** Own-tree name for emoji2's EmojiSpan, the span that draws one emoji. */
typealias GlyphSpan = androidx.emoji2.text.EmojiSpan
