package emoji

/**
 * The callback of the prefill pass: remembers the metadata of a match covering the whole [sequence]
 * and stops there; [getResult] gives it, or null when the sequence did not match whole.
 */
class PrefillCallback(private val sequence: String, @JvmField val kind: Int) : ProcessCallback {
    private var found: EmojiInfo? = null

    override fun handle(text: CharSequence, start: Int, end: Int, data: EmojiInfo): Boolean {
        if (start == 0 && end == sequence.length) {
            found = data
            return false
        }
        return true
    }

    override fun getResult(): Any? = found
}
