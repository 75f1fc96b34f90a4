// Stands in for androidx.media3's CuesWithTiming (media3 is not served), under the name the app uses: subtitle
// content with its start time and duration in microseconds.
package sample;

public final class SampleEvent {
    public final Object content;
    public final long startTimeUs;
    public final long durationUs;

    public SampleEvent(Object content, long startTimeUs, long durationUs) {
        this.content = content;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
