package app.player;

/**
 * Callback interface for player UI actions.
 * These are actions triggered by user interaction with the player controls.
 */
public interface PlayerActionListener {
    /** Toggle play/pause */
    void onTogglePlayback();

    /** User is interacting with controls (seeking, etc.) */
    void onUserInteracted();

    /** User tapped the player area */
    void onUserTap();

    /** User clicked back/exit button */
    void onBack();

    /** User clicked the episode list button */
    void onShowEpisodeDialog();

    /** User clicked the playback speed button */
    void onPlaybackSpeedClick();

    /** User clicked the quality button */
    void onQualityClick();

    /** User clicked the like button */
    void onToggleLike();

    /** User clicked the follow button */
    void onToggleFollow();

    /** User started dragging the seek bar */
    void onSeekStart();

    /** User stopped dragging the seek bar */
    void onSeekStop(long position);

    /** User clicked the unlock episode button */
    void onUnlockNow();
}
