/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.Player); not served here. The player interface: command set, events and position, and the track selection parameters. */
package io.bidmachine.media3.common;

import io.bidmachine.media3.common.FlagSet;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    boolean isCommandAvailable(int command);

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    /**
     * Unlike media3's Player.Commands, this stub has no equals or hashCode, so two equal command
     * sets compare unequal.
     */
    final class Commands {
        public static final Commands EMPTY = new Commands(new FlagSet());

        public final FlagSet flags;

        public Commands(FlagSet flags) {
            this.flags = flags;
        }

        public boolean contains(int command) {
            return flags.contains(command);
        }

        public int size() {
            return flags.size();
        }
    }

    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }
    }

    /**
     * There is no equals here either, unlike media3's PositionInfo.
     */
    final class PositionInfo {
        public final Object windowUid;
        public final int mediaItemIndex;
        public final long positionMs;
        public final long contentPositionMs;

        public PositionInfo(Object windowUid, int mediaItemIndex, long positionMs, long contentPositionMs) {
            this.windowUid = windowUid;
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
        }
    }

    interface Listener {
        default void onEvents(Player player, Events events) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }
}
