package dispatch;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Lottie's JsonReader.Options under the name the shape parsers use: the fixed list of field names
 * that selectName answers with positions in.
 */
public final class AudioEventDispatcher {
    public final JsonReader.Options options;

    private AudioEventDispatcher(JsonReader.Options options) {
        this.options = options;
    }

    public static AudioEventDispatcher of(String... names) {
        return new AudioEventDispatcher(JsonReader.Options.of(names));
    }
}
