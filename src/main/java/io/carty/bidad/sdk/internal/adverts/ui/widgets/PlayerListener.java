package io.carty.bidad.sdk.internal.adverts.ui.widgets;

/**
 * What a media view tells about its video. Progress comes as the quartile reached (25, 50, 75).
 */
public interface PlayerListener {
    void onVideoStart();

    void onReady();

    void onError(String error);

    void onVideoSizeChanged(int width, int height);

    void onVideoCompletion();

    void onProgress(int progress);

    void onPause();

    void onRelease();

    default void onMute() {
    }

    default void onUnmute() {
    }
}
