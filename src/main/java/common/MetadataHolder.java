package common;

import emoji.MetadataNode;

/** The emoji metadata repository (emoji2's MetadataRepo): the root of the emoji trie. */
public class MetadataHolder {
    public final Object rootNode = new MetadataNode();
}
