// Stands in for a sample of androidx.media3's subtitle extractor (media3 is not served), under the name the app
// uses: the encoded subtitle bytes and the time they start at (us).
package sample;

public final class Sample {
    public final long timeUs;
    public final byte[] data;

    public Sample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
