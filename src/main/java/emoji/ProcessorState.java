package emoji;

/**
 * The state of an emoji match walking the trie (emoji2's ProcessorSm): mode 1 is idle and 2 is inside a
 * possible match; current is the node reached, matchCount the code points matched, flushNode the node of
 * a match just completed and lastCodePoint the code point read last.
 */
public class ProcessorState {
    public int mode = 1;
    public MetadataNode current;
    public MetadataNode flushNode;
    public int matchCount;
    public int lastCodePoint;
    private final MetadataNode root;
    private final boolean emojiAsDefaultStyle;
    private final int[] defaultStyleExceptions;

    public ProcessorState(MetadataNode root, boolean emojiAsDefaultStyle, int[] defaultStyleExceptions) {
        this.root = root;
        this.current = root;
        this.emojiAsDefaultStyle = emojiAsDefaultStyle;
        this.defaultStyleExceptions = defaultStyleExceptions;
    }

    public void reset() {
        mode = 1;
        current = root;
        matchCount = 0;
    }

    /**
     * Whether a single code point match shows as emoji: by default for that emoji, after an emoji
     * presentation selector (U+FE0F), or when emoji style is the default and the code point is no exception.
     */
    public boolean isEmojiStyle() {
        if (current.data.isDefaultEmoji() || lastCodePoint == 65039) {
            return true;
        }
        if (emojiAsDefaultStyle) {
            if (defaultStyleExceptions == null) {
                return true;
            }
            int codePoint = current.data.firstCodePoint;
            for (int exception : defaultStyleExceptions) {
                if (exception == codePoint) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
