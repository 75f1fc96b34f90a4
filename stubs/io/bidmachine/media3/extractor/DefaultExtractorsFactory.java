/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.extractor.DefaultExtractorsFactory); not served here. b() and c() look up the constructors of the optional FLAC and MIDI extension extractors; neither extension is bundled here, so each gives null when its class is absent. */
package io.bidmachine.media3.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    private DefaultExtractorsFactory() {
    }

    private static Constructor find(String className) {
        try {
            return Class.forName(className).getConstructor(int.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }

    public static Constructor b() {
        return find("io.bidmachine.media3.decoder.flac.FlacExtractor");
    }

    public static Constructor c() {
        return find("io.bidmachine.media3.decoder.midi.MidiExtractor");
    }
}
