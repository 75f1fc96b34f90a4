// Stands in for the Moloco SDK's simplified ExoPlayer wrapper (com.moloco.sdk.xenoss.sdkdevkit
// .android.adrenderer.internal.videoplayer.k_2; Moloco is not served): X the context, p0 the player
// looper, m0 the player view, q0 the player while it exists, t0 the player listener, o0 muted,
// n0 the media uri, v0 the position to resume at (ms), s0 whether to play, h0 the player state,
// g0 the published duration; b(player, uri) sets the media, c() disposes the player.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.flow.MutableStateFlow

open class k_2(
    @JvmField val X: Context,
    @JvmField val p0: Looper,
    @JvmField var m0: PlayerView?
) {
    @JvmField var q0: ExoPlayer? = null
    @JvmField val t0: Player.Listener = object : Player.Listener {}
    @JvmField var o0: Boolean = false
    @JvmField var n0: String? = null
    @JvmField var v0: Long = 0L
    @JvmField var s0: Boolean = false
    @JvmField val h0: MutableStateFlow<Any?> = MutableStateFlow(null)
    @JvmField val g0: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The media uri the player was last given. */
    @JvmField var mediaUri: String? = null

    open fun b(player: ExoPlayer, uri: String?) {
        mediaUri = uri
    }

    /** disposeExoPlayer: keeps the position and play state for the next init, then releases. */
    open fun c() {
        val player = q0 ?: return
        v0 = player.currentPosition
        s0 = player.playWhenReady
        player.release()
        q0 = null
        m0?.onPause()
    }
}
