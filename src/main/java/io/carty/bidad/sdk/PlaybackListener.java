/*
 * A callback pair for playback start and playback finish.
 */
package io.carty.bidad.sdk;

public interface PlaybackListener {
    void onStart();
    void onFinish();
}
