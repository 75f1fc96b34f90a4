package emoji;

import android.util.SparseArray;

/** A node of the emoji trie (emoji2's MetadataRepo.Node): children by code point, and the emoji ending here. */
public class MetadataNode {
    public SparseArray<MetadataNode> children;
    public EmojiInfo data;
}
