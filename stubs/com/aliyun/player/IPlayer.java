/*
 * Stand-in for the Aliyun ApsaraVideo Player SDK's com.aliyun.player.IPlayer (not served here):
 * the player interface, its state codes, modes and listener types, with only the members the app
 * calls. The working player behind it is the clock-driven stand-in in StandInPlayer.
 */
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {
    int unknow = -1;
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    enum SeekMode { Accurate, Inaccurate }

    interface OnPreparedListener { void onPrepared(); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnSubtitleDisplayListener {
        void onSubtitleExtAdded(int trackIndex, String url);

        void onSubtitleHeader(int trackIndex, String header);

        void onSubtitleShow(int trackIndex, long id, String data);

        void onSubtitleHide(int trackIndex, long id);
    }

    void setDataSource(UrlSource source);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position, SeekMode mode);

    void setSpeed(float speed);

    float getSpeed();

    void setLoop(boolean loop);

    void setMute(boolean mute);

    void setAutoPlay(boolean autoPlay);

    void setScaleMode(ScaleMode mode);

    ScaleMode getScaleMode();

    void setSurface(Surface surface);

    void surfaceChanged();

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    MediaInfo getMediaInfo();

    void selectTrack(int index);

    void selectTrack(int index, boolean accurate);

    void addExtSubtitle(String url);

    void selectExtSubtitle(int index, boolean select);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setOnPreparedListener(OnPreparedListener l);

    void setOnRenderingStartListener(OnRenderingStartListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnErrorListener(OnErrorListener l);

    void setOnStateChangedListener(OnStateChangedListener l);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);

    void setOnLoadingStatusListener(OnLoadingStatusListener l);

    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l);
}
