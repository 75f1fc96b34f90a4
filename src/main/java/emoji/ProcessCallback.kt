package emoji

/** Told of each emoji match (start and end in the text, its metadata); false stops processing. */
interface ProcessCallback {
    fun handle(text: CharSequence, start: Int, end: Int, data: EmojiInfo): Boolean

    fun getResult(): Any?
}
