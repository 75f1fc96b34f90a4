package emoji

/** Makes the span that draws a matched emoji (emoji2's EmojiCompat.SpanFactory). */
interface SpanFactory
