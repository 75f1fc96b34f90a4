// Stands in for androidx.media3's AudioRendererEventListener.EventDispatcher (media3 is not served), under the
// name the app uses: session is the listener the audio renderer's events go to (a PlayerSession).
package app.audio;

public final class AudioEventDispatcher {
    public final Object session;

    public AudioEventDispatcher(Object session) {
        this.session = session;
    }
}
