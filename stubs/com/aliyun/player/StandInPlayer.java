/*
 * Stand-in for the Aliyun ApsaraVideo Player SDK's native list player and single player (not
 * served here; a renderer with native decoders). It decodes nothing and needs no Surface: it keeps
 * the uid-keyed sources, the current one, the state (0 idle, 1 initialized, 2 prepared,
 * 3 started, 4 paused, 5 stopped, 6 completion, 7 error) and the play position on the main
 * looper's clock, and calls the app's listeners as the SDK would: prepared, state changes,
 * rendering start on the first start of a source, completion when the position reaches the
 * duration, errors for a source without a URL, and the cues of external WebVTT subtitles as the
 * position passes them. Every source lasts defaultDurationMs, since no media is read.
 */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInPlayer implements AliListPlayer {
    /** Length of every source, as no media is read to learn it. */
    public static volatile long defaultDurationMs = 60_000L;

    /** Error code reported for a source with no URL or an unknown uid. */
    static final int ERROR_NO_SOURCE = 0x20040001;

    private static final long TICK_MS = 100L;
    private static final ExecutorService SUBTITLE_LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "StandInPlayer-subtitles");
        t.setDaemon(true);
        return t;
    });

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedHashMap<String, String> sources = new LinkedHashMap<>();
    private String currentUid;
    private String dataSourceUrl;
    private String currentUrl;
    /** Bumped on every source change so that late posts of an earlier source are dropped. */
    private int generation;
    private boolean released;

    private int state = idle;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private long basePosition;
    private long baseUptime;
    private long duration;

    private float speed = 1f;
    private boolean loop;
    private boolean mute;
    private boolean autoPlay;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Surface surface;
    private PlayerConfig config = new PlayerConfig();
    private MediaInfo mediaInfo;
    private int selectedTrack = -1;

    private int preloadCount;
    private IListPlayer.SceneType preloadScene = IListPlayer.SceneType.SCENE_NONE;
    private final LinkedHashMap<IListPlayer.StrategyType, Boolean> strategyEnabled = new LinkedHashMap<>();
    private final LinkedHashMap<IListPlayer.StrategyType, String> strategyParams = new LinkedHashMap<>();

    private final List<String> extSubtitleUrls = new ArrayList<>();
    private final List<List<Cue>> extSubtitleCues = new ArrayList<>();
    private final List<String> extSubtitleHeaders = new ArrayList<>();
    private final Set<Integer> selectedSubtitles = new HashSet<>();
    private final Set<Integer> headerSent = new HashSet<>();
    private final Set<Long> shownCues = new HashSet<>();

    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnStateChangedListener onStateChanged;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnLoadingStatusListener onLoadingStatus;
    private OnSubtitleDisplayListener onSubtitleDisplay;

    private final Runnable tick = this::onTick;

    StandInPlayer() {
    }

    // ---- sources ----

    @Override
    public void setDataSource(UrlSource source) {
        dataSourceUrl = source == null ? null : source.getUri();
    }

    @Override
    public void addUrl(String url, String uid) {
        if (uid != null) sources.put(uid, url);
    }

    @Override
    public void removeSource(String uid) {
        sources.remove(uid);
    }

    @Override
    public void clear() {
        stopClock();
        sources.clear();
        currentUid = null;
        resetSource(null);
        setState(idle);
    }

    @Override
    public String getCurrentUid() {
        return currentUid;
    }

    @Override
    public boolean moveTo(String uid) {
        if (released || uid == null || !sources.containsKey(uid)) return false;
        currentUid = uid;
        load(sources.get(uid));
        return true;
    }

    @Override
    public boolean moveToNext() {
        return moveBy(1);
    }

    @Override
    public boolean moveToPrev() {
        return moveBy(-1);
    }

    private boolean moveBy(int step) {
        List<String> uids = new ArrayList<>(sources.keySet());
        int index = currentUid == null ? -1 : uids.indexOf(currentUid);
        int target = index + step;
        if (index == -1 || target < 0 || target >= uids.size()) return false;
        return moveTo(uids.get(target));
    }

    @Override
    public void setPreloadCount(int count) {
        preloadCount = count;
    }

    @Override
    public void setPreloadScene(IListPlayer.SceneType scene) {
        preloadScene = scene;
    }

    @Override
    public void enablePreloadStrategy(IListPlayer.StrategyType type, boolean enable) {
        strategyEnabled.put(type, enable);
    }

    @Override
    public void setPreloadStrategy(IListPlayer.StrategyType type, String strategyParam) {
        strategyParams.put(type, strategyParam);
    }

    // ---- playback ----

    @Override
    public void prepare() {
        if (released) return;
        load(currentUid != null ? sources.get(currentUid) : dataSourceUrl);
    }

    private void load(String url) {
        stopClock();
        resetSource(url);
        final int gen = generation;
        setState(initalized);
        if (url == null || url.trim().isEmpty()) {
            handler.post(() -> {
                if (gen != generation || released) return;
                ErrorInfo info = new ErrorInfo();
                info.setCode(ERROR_NO_SOURCE);
                info.setMsg("No playable source");
                setState(error);
                if (onError != null) onError.onError(info);
            });
            return;
        }
        handler.post(() -> {
            if (gen != generation || released) return;
            duration = Math.max(0L, defaultDurationMs);
            mediaInfo = new MediaInfo();
            mediaInfo.setDuration(duration);
            setState(prepared);
            if (onPrepared != null) onPrepared.onPrepared();
            if (gen == generation && state == prepared && (autoPlay || startWhenPrepared)) start();
        });
    }

    private void resetSource(String url) {
        generation++;
        currentUrl = url;
        startWhenPrepared = false;
        renderingStarted = false;
        basePosition = 0L;
        duration = 0L;
        mediaInfo = null;
        extSubtitleUrls.clear();
        extSubtitleCues.clear();
        extSubtitleHeaders.clear();
        selectedSubtitles.clear();
        headerSent.clear();
        shownCues.clear();
    }

    @Override
    public void start() {
        if (released) return;
        switch (state) {
            case initalized:
                startWhenPrepared = true;
                return;
            case completion:
                if (basePosition >= duration) basePosition = 0L;
                shownCues.clear();
                break;
            case prepared:
            case paused:
                break;
            default:
                return;
        }
        baseUptime = SystemClock.uptimeMillis();
        setState(started);
        if (!renderingStarted) {
            renderingStarted = true;
            final int gen = generation;
            handler.post(() -> {
                if (gen == generation && !released && onRenderingStart != null) onRenderingStart.onRenderingStart();
            });
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (state != started) return;
        stopClock();
        setState(paused);
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        if (state == idle || state == stopped) return;
        stopClock();
        setState(stopped);
    }

    @Override
    public void release() {
        stop();
        released = true;
        generation++;
        handler.removeCallbacksAndMessages(null);
        sources.clear();
        surface = null;
        onPrepared = null;
        onRenderingStart = null;
        onCompletion = null;
        onError = null;
        onStateChanged = null;
        onVideoSizeChanged = null;
        onLoadingStatus = null;
        onSubtitleDisplay = null;
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        if (state < prepared || state > completion || state == stopped) return;
        basePosition = Math.max(0L, Math.min(position, duration));
        baseUptime = SystemClock.uptimeMillis();
        hideAllCues();
    }

    /** Freezes the position where the clock has got to and stops the ticker. */
    private void stopClock() {
        if (state == started) {
            basePosition = getCurrentPosition();
            baseUptime = SystemClock.uptimeMillis();
        }
        handler.removeCallbacks(tick);
    }

    private void onTick() {
        if (released || state != started) return;
        long position = getCurrentPosition();
        dispatchCues(position);
        if (position >= duration) {
            if (loop) {
                basePosition = 0L;
                baseUptime = SystemClock.uptimeMillis();
                hideAllCues();
            } else {
                basePosition = duration;
                handler.removeCallbacks(tick);
                hideAllCues();
                setState(completion);
                if (onCompletion != null) onCompletion.onCompletion();
                return;
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onStateChanged != null) onStateChanged.onStateChanged(newState);
    }

    @Override
    public long getCurrentPosition() {
        if (state != started) return basePosition;
        long played = (long) ((SystemClock.uptimeMillis() - baseUptime) * speed);
        return Math.min(duration, basePosition + Math.max(0L, played));
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /** Nothing is fetched, so the whole of a prepared source counts as buffered. */
    @Override
    public long getBufferedPosition() {
        return state >= prepared && state != error ? duration : 0L;
    }

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0f) return;
        if (state == started) {
            basePosition = getCurrentPosition();
            baseUptime = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        if (mode != null) scaleMode = mode;
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Empty here, as nothing is drawn; the Aliyun player redraws its video onto the changed
     * surface.
     */
    @Override
    public void surfaceChanged() {
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public void selectTrack(int index) {
        selectedTrack = index;
    }

    @Override
    public void selectTrack(int index, boolean accurate) {
        selectedTrack = index;
    }

    @Override
    public PlayerConfig getConfig() {
        return PlayerConfig.copyOf(config);
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = PlayerConfig.copyOf(config);
    }

    // ---- external WebVTT subtitles ----

    private static final class Cue {
        final long id;
        final long startMs;
        final long endMs;
        final String text;

        Cue(long id, long startMs, long endMs, String text) {
            this.id = id;
            this.startMs = startMs;
            this.endMs = endMs;
            this.text = text;
        }
    }

    @Override
    public void addExtSubtitle(final String url) {
        if (released || url == null) return;
        final int index = extSubtitleUrls.size();
        final int gen = generation;
        extSubtitleUrls.add(url);
        extSubtitleCues.add(null);
        extSubtitleHeaders.add(null);
        SUBTITLE_LOADER.execute(() -> {
            final List<Cue> cues = new ArrayList<>();
            final StringBuilder header = new StringBuilder();
            try {
                parseVtt(read(url), index, header, cues);
            } catch (Exception e) {
                cues.clear();
            }
            handler.post(() -> {
                if (gen != generation || released || index >= extSubtitleCues.size()) return;
                extSubtitleCues.set(index, cues);
                extSubtitleHeaders.set(index, header.toString());
                if (onSubtitleDisplay != null) onSubtitleDisplay.onSubtitleExtAdded(index, url);
            });
        });
    }

    @Override
    public void selectExtSubtitle(int index, boolean select) {
        if (index < 0 || index >= extSubtitleUrls.size()) return;
        if (select) {
            selectedSubtitles.add(index);
            if (!headerSent.contains(index) && extSubtitleHeaders.get(index) != null) {
                headerSent.add(index);
                if (onSubtitleDisplay != null) onSubtitleDisplay.onSubtitleHeader(index, extSubtitleHeaders.get(index));
            }
            dispatchCues(getCurrentPosition());
        } else {
            selectedSubtitles.remove(index);
            List<Cue> cues = extSubtitleCues.get(index);
            if (cues != null) {
                for (Cue cue : cues) {
                    if (shownCues.remove(cue.id) && onSubtitleDisplay != null) {
                        onSubtitleDisplay.onSubtitleHide(index, cue.id);
                    }
                }
            }
        }
    }

    private void dispatchCues(long position) {
        for (int index : new ArrayList<>(selectedSubtitles)) {
            List<Cue> cues = extSubtitleCues.get(index);
            if (cues == null) continue;
            for (Cue cue : cues) {
                boolean active = position >= cue.startMs && position < cue.endMs;
                if (active && shownCues.add(cue.id)) {
                    if (onSubtitleDisplay != null) onSubtitleDisplay.onSubtitleShow(index, cue.id, cue.text);
                } else if (!active && shownCues.remove(cue.id)) {
                    if (onSubtitleDisplay != null) onSubtitleDisplay.onSubtitleHide(index, cue.id);
                }
            }
        }
    }

    private void hideAllCues() {
        for (int index : new ArrayList<>(selectedSubtitles)) {
            List<Cue> cues = extSubtitleCues.get(index);
            if (cues == null) continue;
            for (Cue cue : cues) {
                if (shownCues.remove(cue.id) && onSubtitleDisplay != null) {
                    onSubtitleDisplay.onSubtitleHide(index, cue.id);
                }
            }
        }
        shownCues.clear();
    }

    private static String read(String url) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        StringBuilder out = new StringBuilder();
        try (InputStream in = connection.getInputStream();
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) out.append(line).append('\n');
        }
        return out.toString();
    }

    /** Splits a WebVTT file into its header (the blocks before the first cue) and its cues. */
    static void parseVtt(String text, int trackIndex, StringBuilder header, List<Cue> cues) {
        String[] blocks = text.replace("\r\n", "\n").replace('\r', '\n').split("\n\\s*\n");
        boolean inHeader = true;
        for (String block : blocks) {
            String[] lines = block.trim().split("\n");
            int timing = -1;
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].contains("-->")) {
                    timing = i;
                    break;
                }
            }
            if (timing == -1) {
                if (inHeader && !block.trim().isEmpty()) {
                    if (header.length() > 0) header.append("\n\n");
                    header.append(block.trim());
                }
                continue;
            }
            inHeader = false;
            String[] times = lines[timing].split("-->");
            long start = parseTime(times[0]);
            long end = parseTime(times[1].trim().split("\\s+")[0]);
            if (start < 0 || end < start) continue;
            StringBuilder cueText = new StringBuilder();
            for (int i = timing + 1; i < lines.length; i++) {
                if (cueText.length() > 0) cueText.append('\n');
                cueText.append(lines[i]);
            }
            long id = ((long) trackIndex << 32) | cues.size();
            cues.add(new Cue(id, start, end, cueText.toString()));
        }
    }

    /** "hh:mm:ss.mmm" or "mm:ss.mmm" to milliseconds; -1 when unreadable. */
    static long parseTime(String value) {
        try {
            String[] parts = value.trim().split(":");
            long ms = 0L;
            for (int i = 0; i < parts.length - 1; i++) ms = ms * 60L + Long.parseLong(parts[i]);
            String[] secParts = parts[parts.length - 1].split("[.,]");
            long seconds = ms * 60L + Long.parseLong(secParts[0]);
            long millis = secParts.length > 1 ? Long.parseLong((secParts[1] + "00").substring(0, 3)) : 0L;
            return seconds * 1000L + millis;
        } catch (RuntimeException e) {
            return -1L;
        }
    }

    // ---- listeners ----

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStart = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChanged = l;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChanged = l;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatus = l;
    }

    @Override
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
        onSubtitleDisplay = l;
    }
}
