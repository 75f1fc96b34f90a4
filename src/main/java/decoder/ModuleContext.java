package decoder;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/** Glide's video decoder options under the name the loaders use. */
public final class ModuleContext {
    /** The frame of a video to decode, in microseconds; -1 (the default) lets the decoder pick. */
    public static final Option<Long> FRAME_OPTION = VideoDecoder.TARGET_FRAME;

    private ModuleContext() {
    }
}
