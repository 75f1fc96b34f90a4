/*
 * Stand-in for ExoPlayer 2 (bundled by an ad SDK) (com.google.android.exoplayer2.ExoPlayer); not
 * served here. Builder(context).setLooper(looper).setPauseAtEndOfMediaItems(b).build() gives a
 * player that decodes nothing: it keeps play-when-ready, volume, position and its listeners; with
 * no media its duration is unknown (C.TIME_UNSET).
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer extends Player {
    long TIME_UNSET = Long.MIN_VALUE + 1;

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void addListener(Player.Listener listener);

    void removeListener(Player.Listener listener);

    void setVolume(float volume);

    float getVolume();

    void seekTo(long positionMs);

    long getCurrentPosition();

    void play();

    void pause();

    long getDuration();

    void release();

    final class Builder {
        private final Context context;
        private Looper looper;
        private boolean pauseAtEndOfMediaItems;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public Builder setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
            this.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
            return this;
        }

        /**
         * With no looper set, this stub falls back to the main looper, whereas ExoPlayer's Builder
         * defaults to the looper of the thread that created it, or to the main looper if that
         * thread has none.
         */
        public ExoPlayer build() {
            return new StandIn(looper != null ? looper : Looper.getMainLooper(), pauseAtEndOfMediaItems);
        }
    }

    /** The player the builder gives. */
    final class StandIn implements ExoPlayer {
        public final Looper looper;
        public final boolean pauseAtEndOfMediaItems;
        public final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
        private boolean playWhenReady;
        private float volume = 1f;
        private long positionMs;
        private boolean released;

        StandIn(Looper looper, boolean pauseAtEndOfMediaItems) {
            this.looper = looper;
            this.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
        }

        @Override public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
        @Override public boolean getPlayWhenReady() { return playWhenReady; }
        @Override public void addListener(Player.Listener listener) { listeners.addIfAbsent(listener); }
        @Override public void removeListener(Player.Listener listener) { listeners.remove(listener); }
        @Override public void setVolume(float volume) { this.volume = Math.max(0f, Math.min(1f, volume)); }
        @Override public float getVolume() { return volume; }
        @Override public void seekTo(long positionMs) { this.positionMs = Math.max(0L, positionMs); }
        /**
         * Only seekTo moves this value, and play() never advances it, unlike ExoPlayer, whose
         * position runs on during playback.
         */
        @Override public long getCurrentPosition() { return positionMs; }
        @Override public void play() { playWhenReady = true; }
        @Override public void pause() { playWhenReady = false; }
        @Override public long getDuration() { return TIME_UNSET; }

        @Override
        public void release() {
            released = true;
            listeners.clear();
        }

        public boolean isReleased() {
            return released;
        }
    }
}
