// Stands in for androidx.media3's SubtitleExtractor sample list (media3 is not served), under the name the app
// uses: every parsed sample in order, the seek time (Long.MIN_VALUE + 1 when none), and the samples written to
// the track output so far.
package sample;

import java.util.ArrayList;
import java.util.List;

public class SampleBuffer {
    public final List<Sample> samples = new ArrayList<>();
    public final List<Sample> written = new ArrayList<>();
    public long seekTimeUs = Long.MIN_VALUE + 1;

    public void writeSample(Sample sample) {
        written.add(sample);
    }
}
