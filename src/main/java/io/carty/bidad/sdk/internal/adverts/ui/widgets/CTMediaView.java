/*
 * Plays one ad video inside a FrameLayout, or shows a static image instead when the ad config has
 * no local media file. initVastVideo stores the config, adds a VideoTextureView and creates the
 * MediaPlayer. Once the texture's surface is available, the player is reset, given the file and
 * the surface, and prepared asynchronously. Preparation records the duration and quartile marks,
 * then either seeks to a saved position or starts playback. Starting also launches a background
 * thread that reports the playhead to progressHandler. The flags vastReady, prepared, completed
 * and progressRunning are shared by these callbacks and decide which transitions may run; the
 * player is released when the surface is destroyed.
 */
package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.iab.omid.library.cartyio.adsession.media.MediaEvents;

import io.carty.bidad.sdk.AdEventTracker;
import io.carty.bidad.sdk.AdInfo2;
import io.carty.bidad.sdk.AdRenderState;
import io.carty.bidad.sdk.CartyLog;
import io.carty.bidad.sdk.DimenUtil;
import io.carty.bidad.sdk.ImageLoader;
import io.carty.bidad.sdk.ResourceIds;
import io.carty.bidad.sdk.ThreadManager;
import io.carty.bidad.sdk.TrackingUrl;
import io.carty.bidad.sdk.UrlTrackingUtils;
import io.carty.bidad.sdk.VideoTextureView;

import java.util.ArrayList;

public class CTMediaView extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * Playhead in milliseconds to seek to once the player is prepared; -1 means none.
     * onVideoCompletion sets it to duration, so a player rebuilt after completion seeks to the end
     * instead of replaying.
     */
    public int seekPosition = -1;
    public AdInfo2 vastConfig;
    public String videoUrl;
    public int videoWidth;
    public int videoHeight;
    /**
     * Length in milliseconds from MediaPlayer.getDuration, filled in only after preparation; 0
     * before that.
     */
    public int duration;
    public boolean autoControl;
    public boolean attached;
    public ProgressHandler progressHandler;
    public Thread progressThread;
    public boolean progressRunning = false;
    public MediaPlayer mediaPlayer;
    public VideoTextureView textureView;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public Button muteButton;
    public MediaEvents mediaEvents;
    public PlayerListener playerListener;
    public boolean muted;
    /**
     * vastReady is set only by a successful initVastVideo and gates start, pause and
     * isVideoPlaying. resumeWhenShown is set by pauseVideo. pauseWhenHidden must be set by the
     * caller before the window callbacks will pause playback.
     */
    public boolean vastReady, pauseWhenHidden = false, resumeWhenShown = false;
    public boolean completed = false;
    public boolean prepared = false;
    public boolean progressScheduled;

    /**
     * Playhead marks in milliseconds, computed on prepare; for example, a 30000 ms video gives
     * 7500, 15000 and 22500.
     */
    public int firstQuartile, midpoint, thirdQuartile;

    public boolean firstQuartileReported, midpointReported, thirdQuartileReported;

    public boolean skipped;

    public CTMediaView(Context context) {
        super(context);
    }

    /**
     * With a null config nothing is added. If initVastVideo accepts config.adInfo, the video path
     * is used and imageUrl is ignored. Otherwise an ImageView is added at full width with wrapped
     * height, centered, and the image is loaded into it when imageUrl is non-empty.
     */
    public final void showImage(AdEventTracker stat, AdRenderState config) {
        if (config == null) {
            if (CartyLog.isLogEnabled()) {
                Log.v("CTMediaView", "CTMediaView setVastVideoConfig config is null");
            }
            return;
        }

        if (!initVastVideo(config.adInfo)) {
            if (!TextUtils.isEmpty(config.imageUrl)) {
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
                lp.gravity = Gravity.CENTER;
                addView(imageView, lp);
                int fillType = 1;

                ImageLoader.getInstance().loadImage(stat, fillType, config.imageUrl, imageView);
            }
        }
    }

    /**
     * Builds the player only once; a player released by releasePlayer is rebuilt here later. The
     * starting volume follows muted, so a setMute call made before the player existed still takes
     * effect.
     */
    public final void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setVolume(muted ? 0 : 1, muted ? 0 : 1);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this::onMediaPrepared);
            mediaPlayer.setOnSeekCompleteListener(mp -> {
                // a seek to the end of a finished video must not restart playback
                if (completed && seekPosition == duration){
                    return;
                }
                startVideo();
            });
            // The completion listener is registered only if the video has not finished yet, so a
            // player rebuilt after completion cannot report completion a second time.
            if (!this.completed) {
                mediaPlayer.setOnCompletionListener(this::onVideoCompletion);
            }
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (playerListener != null) {
                    playerListener.onError("what:" + what + " extra:" + extra);
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener after an error.
                return true;
            });
            mediaPlayer.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
        }
    }

    /**
     * Runs after prepareAsync finishes; playback can start only from here or from the
     * seek-complete listener.
     */
    public final void onMediaPrepared(MediaPlayer player) {
        if (CartyLog.isLogEnabled()) {
            Log.v("CTMediaView", "CTMediaView MediaPlayer onPrepared()...");
        }
        prepared = true;
        duration = mediaPlayer.getDuration();
        firstQuartile = Math.round(duration * .25f);
        midpoint = Math.round(duration * .5f);
        thirdQuartile = Math.round(duration * .75f);

        // When a saved position exists, playback starts from the seek-complete listener rather
        // than here. After completion, seekPosition equals duration, so the seek lands at the end
        // and that listener returns without restarting.
        if (seekPosition > 0) {
            mediaPlayer.seekTo(seekPosition);
        } else {
            startVideo();
        }
    }

    /**
     * Requires a prepared player as well as isPlaying, so the answer is false during setup and
     * after release.
     */
    public final boolean isVideoPlaying(){
        if (!vastReady) return false;
        return mediaPlayer != null && prepared &&  mediaPlayer.isPlaying();
    }

    /**
     * Fits the video inside the view while keeping its aspect ratio. For example, a 1080x1920 view
     * and a 1280x720 video give ratios 0.84375 and 2.667; the smaller one yields 1080x607. A
     * reported size of zero is ignored. If the view has not been laid out, its size is 0 and the
     * result is 0x0.
     */
    public final void onVideoSizeChanged(MediaPlayer mp, int videoW, int videoH) {
        if (videoW > 0 && videoH > 0) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();

            float widthRatio = viewWidth / (float) videoW;
            float heightRatio = viewHeight / (float) videoH;

            float scalingRatio = Math.min(widthRatio, heightRatio);

            int scaledWidth = (int) (videoW * scalingRatio);
            int scaledHeight = (int) (videoH * scalingRatio);

            if (textureView != null) {
                textureView.setVideoSize(scaledWidth, scaledHeight);
            }
        }
    }

    /**
     * A TextureView renders only in a hardware-accelerated window. This reports that case to the
     * listener as an error and leaves playback untouched.
     */
    public final void checkHardwareAcceleration() {
        if (!textureView.isHardwareAccelerated()) {
            if (playerListener != null) {
                playerListener.onError("not support hardware acceleration");
            }
        }
    }

    /**
     * Runs on progressThread. While the player is playing and a handler exists, it sends the
     * current position in milliseconds as the message code, then waits 200 ms. The loop ends once
     * progressRunning is cleared by pauseVideo, onVideoCompletion or releasePlayer.
     */
    public final void progressLoop() {
        while (progressRunning) {
            if (completed) {
                continue;
            }
            if (mediaPlayer != null && mediaPlayer.isPlaying() && progressHandler != null) {
                progressHandler.sendEmptyMessage(mediaPlayer.getCurrentPosition());
                try {
                    Thread.sleep(200);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }


    /**
     * Does nothing until a player exists. Otherwise it sets the volume to 0 or 1, reports the
     * change to the measurement MediaEvents, notifies the listener, and fires every mute or unmute
     * tracking URL from the config along with its playhead and asset URI.
     */
    public final void applyMuteState() {
        if (mediaPlayer != null) {
            if (muted) {
                mediaPlayer.setVolume(0, 0);
                // Errors from the measurement library are caught and logged so they cannot
                // interrupt the volume change or the trackers.
                try {
                    if (mediaEvents != null) {
                        mediaEvents.volumeChange(0);
                    }
                } catch (Throwable skt) {
                    String msg = skt.getMessage();
                    if (CartyLog.isLogEnabled()) {
                        Log.e("mediaEvents error:", msg);
                    }
                }
                if (playerListener != null) {
                    playerListener.onMute();
                }

                AdInfo2 config = vastConfig;
                if (config != null) {
                    ArrayList trackers = config.getMuteTrackers();
                    for (int i = 0; i < trackers.size(); i++) {
                        String message = "sendMuteNotification i = " + i + " url = "
                                + ((TrackingUrl) trackers.get(i)).getUrl();
                        if (CartyLog.isLogEnabled()) {
                            Log.i("VastTrackingUtils", message);
                        }
                        UrlTrackingUtils.sendVideoProgressNotification(((TrackingUrl) trackers.get(i)).getUrl(), config.playhead,
                                config.getAssetUri());
                    }
                }

            } else {
                mediaPlayer.setVolume(1, 1);
                try {
                    if (mediaEvents != null) {
                        mediaEvents.volumeChange(1);
                    }
                } catch (Throwable skt) {
                    String msg = skt.getMessage();
                    if (CartyLog.isLogEnabled()) {
                        Log.e("mediaEvents error:", msg);
                    }
                }
                if (playerListener != null) {
                    playerListener.onUnmute();
                }

                AdInfo2 config = vastConfig;
                if (config != null) {
                    ArrayList trackers = config.getUnmuteTrackers();
                    for (int i = 0; i < trackers.size(); i++) {
                        String message = "sendUnmuteNotification i = " + i + " url = "
                                + ((TrackingUrl) trackers.get(i)).getUrl();
                        if (CartyLog.isLogEnabled()) {
                            Log.i("VastTrackingUtils", message);
                        }
                        UrlTrackingUtils.sendVideoProgressNotification(((TrackingUrl) trackers.get(i)).getUrl(), config.playhead,
                                config.getAssetUri());
                    }
                }
            }
        }
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Ignored unless a prepared video is actually playing. Clearing progressRunning stops the
     * loop, and nulling progressThread lets startProgressThread create a fresh thread on resume.
     * Setting resumeWhenShown lets a later focus or visibility gain restart playback.
     */
    public final void pauseVideo(){
        if (!vastReady) return;
        if (!isVideoPlaying()) return;
        resumeWhenShown = true;
        progressRunning = false;
        progressThread = null;
        mediaPlayer.pause();
        if (playerListener != null) {
            playerListener.onPause();
        }
        try {
            if (mediaEvents != null) {
                mediaEvents.pause();
            }
        } catch (Throwable skt) {
            String msg = skt.getMessage();
            if (CartyLog.isLogEnabled()) {
                Log.e("mediaEvents error:", msg);
            }
        }
    }

    /**
     * A no-op until the player has been prepared, so a player that is still preparing is left
     * alone. After release the player and surface are null, and the next onSurfaceTextureAvailable
     * builds them again.
     */
    public final void releasePlayer() {
        try {
            if (!prepared) {
                return;
            }
            if (CartyLog.isLogEnabled()) {
                Log.v("CTMediaView", "CTMediaView release");
            }
            prepared = false;
            progressRunning = false;
            progressThread = null;
            surfaceTexture = null;
            surface = null;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // reset before release returns the player to its idle state; pending progress
                // messages are dropped afterwards so no stale positions are delivered.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (progressHandler != null) {
                progressHandler.removeCallbacksAndMessages(null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Refuses to run before initVastVideo succeeds or after completion, and acts only when the
     * player exists and is not already playing. mediaPlayer.start is skipped until prepared;
     * onMediaPrepared calls this again once ready.
     */
    public final void startVideo(){
        if (!vastReady) {
            return;
        }
        if (completed) {
            return;
        }
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (CartyLog.isLogEnabled()) {
                Log.v("CTMediaView", "CTMediaView start");
            }
            if (prepared) {
                mediaPlayer.start();
            }
            try {
                if (mediaEvents != null) {
                    mediaEvents.resume();
                }
            } catch (Throwable skt) {
                String msg = skt.getMessage();
                if (CartyLog.isLogEnabled()) {
                    Log.e("mediaEvents error:", msg);
                }
            }

            scheduleProgressReport();
            startProgressThread();
        }
    }

    /**
     * Guarded so repeated calls do nothing. It stops the progress loop, notifies the listener, and
     * stores the end position for any later re-prepare. The measurement complete event is sent
     * only when the ad was not skipped, and the mute button is hidden because muting is ignored
     * after completion.
     */
    public final void onVideoCompletion(MediaPlayer mp) {
        if (completed) {
            return;
        }
        completed = true;
        progressRunning = false;
        progressThread = null;
        if (playerListener != null) {
            playerListener.onVideoCompletion();
        }
        seekPosition = duration;
        if (CartyLog.isLogEnabled()) {
            Log.v("CTMediaView", "CTMediaView onVideoPlayCompletion");
        }
        try {
            if (mediaEvents != null && !skipped) {
                mediaEvents.complete();
            }
        } catch (Throwable skt) {
            String msg = skt.getMessage();
            if (CartyLog.isLogEnabled()) {
                Log.e("mediaEvents error:", msg);
            }
        }

        View btn = muteButton;
        if (btn != null) {
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached gates the window focus and visibility callbacks below.
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
        if (CartyLog.isLogEnabled()) {
            Log.v("CTMediaView", "CTMediaView onDetachedFromWindow()");
        }
    }

    /**
     * At most one progress thread exists at a time; pauseVideo, completion and release null the
     * reference so a new one can start.
     */
    public final void startProgressThread() {
        if (progressThread != null) {
            return;
        }
        progressRunning = true;
        progressThread = new Thread(this::progressLoop);
        progressThread.start();
    }

    /**
     * Acts only with autoControl on and while attached. Regaining focus restarts only a video that
     * pauseVideo paused, and losing focus pauses only when pauseWhenHidden is set.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!autoControl) {
            return;
        }
        if(!attached){
            return;
        }
        if (hasFocus ) {
            if(resumeWhenShown)
                startVideo();
        } else{
            if(pauseWhenHidden)
                pauseVideo();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // didHide is true when the window becomes VISIBLE, so becoming visible takes the resume
        // branch and any other visibility takes the pause branch.
        boolean didHide = visibility == View.VISIBLE ? true : false;
        if (!autoControl) {
            return;
        }
        if(!attached){
            return;
        }
        if (didHide) {
            if(resumeWhenShown)
                startVideo();
        } else{
            if(pauseWhenHidden)
                pauseVideo();
        }
    }

    /**
     * Does nothing to the player without a videoUrl. The player is rebuilt if release cleared it.
     */
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (CartyLog.isLogEnabled()) {
            Log.v("CTMediaView", "onSurfaceTextureAvailable");
        }

        this.surfaceTexture = surface;
        if (!TextUtils.isEmpty(videoUrl)) {
            try {
                if (mediaPlayer == null) {
                    initPlayer();
                }
                // reset puts the player back in its idle state, the only state in which
                // setDataSource is accepted, including on a reused player.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(getContext(), Uri.parse(videoUrl));
                // The Surface is kept across calls; releasePlayer nulls it, so a new texture gets
                // a new Surface.
                if (this.surface == null) {
                    this.surface = new Surface(surfaceTexture);
                }
                mediaPlayer.setSurface(this.surface);
                mediaPlayer.prepareAsync();
            } catch (Throwable t) {
                t.printStackTrace();
                if (playerListener != null) {
                    playerListener.onError("open player error");
                }
            }

        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself once the player has
     * been torn down.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (CartyLog.isLogEnabled()) {
            Log.v("CTMediaView", "onSurfaceTextureDestroyed");
        }
        releasePlayer();
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Applied at once when a player exists; otherwise it is only stored, and initPlayer uses it.
     */
    public void setMute(boolean mute) {
        muted = mute;
        applyMuteState();
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    /**
     * Only the first MediaEvents is kept; later calls are ignored while one is set.
     */
    public void setMediaEvent(MediaEvents me) {
        if (mediaEvents == null) {
            mediaEvents = me;
        }
    }

    public void setOnPlayerListener(PlayerListener listener) {
        playerListener = listener;
    }

    /**
     * Adds a 28dp square button 8dp from the top-right corner; its icon shows the current muted
     * state.
     */
    public final void addMuteButton() {
        muteButton = new Button(getContext());
        int w = DimenUtil.dpToPx(getContext(), 28);
        int h = DimenUtil.dpToPx(getContext(), 28);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        lp.topMargin = DimenUtil.dpToPx(getContext(), 8);
        lp.rightMargin = DimenUtil.dpToPx(getContext(), 8);
        muteButton.setVisibility(View.VISIBLE);
        addView(muteButton, lp);
        if (muted) {
            muteButton.setBackgroundResource(ResourceIds.drawable.ct_sdk_ic_video_mute);
        } else {
            muteButton.setBackgroundResource(ResourceIds.drawable.ct_sdk_ic_video_no_mute);
        }
        muteButton.setOnClickListener(this::onMuteButtonClick);
    }

    /**
     * Ignored after completion; otherwise it flips muted, swaps the icon and applies the volume
     * and trackers.
     */
    public final void onMuteButtonClick(View v) {
        if (completed) {
            return;
        }
        muted = !muted;
        if (muted) {
            muteButton.setBackgroundResource(ResourceIds.drawable.ct_sdk_ic_video_mute);
        } else {
            muteButton.setBackgroundResource(ResourceIds.drawable.ct_sdk_ic_video_no_mute);
        }
        applyMuteState();
    }

    public CTMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoControl(boolean control) {
        autoControl = control;
    }

    public void setVastVideoConfig(AdInfo2 config) {
        initVastVideo(config);
    }

    /**
     * Rejects a null config or one without a local media file URL and returns false, which lets
     * showImage fall back to the image. On success it removes all child views, adds the texture
     * view (reused across calls), and creates a new progress handler on the main looper.
     */
    public final boolean initVastVideo(AdInfo2 config) {
        if (config == null || TextUtils.isEmpty(config.getDiskMediaFileUrl())) {
            if (CartyLog.isLogEnabled()) {
                Log.v("CTMediaView", "CTMediaView setVastVideoConfig config is null");
            }
            return false;
        }
        this.vastConfig = config;

        videoUrl = config.getDiskMediaFileUrl();
        videoHeight = config.getVideoHeight();
        videoWidth = config.getVideoWidth();

        if (CartyLog.isLogEnabled()) {
            Log.v("CTMediaView", "initVastVideo diskMediaFileUrl:" + config.getDiskMediaFileUrl() + " mVideoWidth:" + videoWidth + " mVideoHeight:" + videoHeight);
        }

        this.vastReady = true;

        this.setSaveEnabled(true);
        progressHandler = new ProgressHandler(this, Looper.getMainLooper());
        this.removeAllViews();
        if (textureView == null) {
            textureView = new VideoTextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            textureView.setKeepScreenOn(true);
        }
        // The intrinsic video size from the config is applied only when both dimensions are
        // positive; onVideoSizeChanged later replaces it with a size fitted to the view.
        if (videoWidth > 0 && videoHeight > 0) {
            textureView.setVideoSize(videoWidth, videoHeight);
        }
        FrameLayout.LayoutParams textureLp = new FrameLayout.LayoutParams(-1, -2);
        textureLp.gravity = Gravity.CENTER;
        addView(textureView, textureLp);

        // Created here, but playback waits for the texture's surface to become available.
        initPlayer();

        return true;
    }

    /**
     * Posts the hardware-acceleration check 500 ms after the first start; progressScheduled keeps
     * it from being posted again while it stays true.
     */
    public final void scheduleProgressReport() {
        if (progressScheduled) {
            return;
        }
        progressScheduled = true;
        ThreadManager.getInstance().mainHandler.postDelayed(this::checkHardwareAcceleration, 500);
    }
}
