package emoji;

import java.nio.ByteBuffer;

/**
 * One emoji's metadata (emoji2's EmojiMetadata): its flatbuffer table in the metadata buffer, its first code
 * point, whether it shows as emoji by default, and flags whose low two bits cache the glyph check (0 unchecked, 1 no glyph,
 * 2 glyph present).
 */
public class EmojiInfo {
    public int flags;
    public final int firstCodePoint;
    public final boolean defaultEmoji;
    private final Item item;

    public EmojiInfo(ByteBuffer buffer, int position, int firstCodePoint, boolean defaultEmoji) {
        this.item = new Item(buffer, position);
        this.firstCodePoint = firstCodePoint;
        this.defaultEmoji = defaultEmoji;
    }

    public Item metadataItem() {
        return item;
    }

    public boolean isDefaultEmoji() {
        return defaultEmoji;
    }

    /** A flatbuffer table: fieldOffset gives a field's offset from position through the vtable, 0 when absent. */
    public static class Item {
        public final Object buffer;
        public final int position;

        Item(ByteBuffer buffer, int position) {
            this.buffer = buffer;
            this.position = position;
        }

        public int fieldOffset(int vtableOffset) {
            ByteBuffer bytes = (ByteBuffer) buffer;
            int vtable = position - bytes.getInt(position);
            return vtableOffset < bytes.getShort(vtable) ? bytes.getShort(vtable + vtableOffset) : 0;
        }
    }
}
