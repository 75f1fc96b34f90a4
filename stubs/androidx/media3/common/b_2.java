/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. Format: a track's sample MIME type, size and subsample offset. */
package androidx.media3.common;

public class b_2 {
    public final String sampleMimeType;
    public final int width;
    public final int height;
    /** Subsample timestamp offset (Long.MAX_VALUE: none). */
    public final long s;
    /** Id, language, selection flags, sample MIME type again, initialization data, accessibility channel. */
    public final String a;
    public final String d;
    public final int e;
    public final String n;
    public final java.util.List<byte[]> q;
    public final int G;

    public b_2(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
        this.s = Long.MAX_VALUE;
        this.a = null;
        this.d = null;
        this.e = 0;
        this.n = sampleMimeType;
        this.q = java.util.Collections.emptyList();
        this.G = -1;
    }

    public b_2(formats.FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.width = builder.width;
        this.height = builder.height;
        this.s = builder.subsampleOffsetUs;
        this.a = builder.id;
        this.d = builder.language;
        this.e = builder.selectionFlags;
        this.n = builder.sampleMimeType;
        this.q = builder.initializationData == null ? java.util.Collections.<byte[]>emptyList() : builder.initializationData;
        this.G = builder.accessibilityChannel;
    }

    /** buildUpon: a builder holding this format's values. */
    public formats.FormatBuilder a() {
        formats.FormatBuilder builder = new formats.FormatBuilder();
        builder.sampleMimeType = sampleMimeType;
        builder.width = width;
        builder.height = height;
        builder.subsampleOffsetUs = s;
        builder.id = a;
        builder.language = d;
        builder.selectionFlags = e;
        builder.initializationData = q;
        builder.accessibilityChannel = G;
        return builder;
    }
}
