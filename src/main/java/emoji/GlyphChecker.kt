package emoji

/** Own-tree name for emoji2's EmojiCompat.GlyphChecker: whether the font can already draw a sequence. */
typealias GlyphChecker = androidx.emoji2.text.EmojiCompat.GlyphChecker
