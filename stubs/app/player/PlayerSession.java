// Stands in for androidx.media3's ExoPlayerImpl.ComponentListener (media3 is not served), under the name the
// app uses: the renderers' listener inside a player; player is the player it belongs to.
package app.player;

import player.ExoPlayerImpl;

public final class PlayerSession {
    public final ExoPlayerImpl player;

    public PlayerSession(ExoPlayerImpl player) {
        this.player = player;
    }
}
