/*
 * Pushes the activity's stored buffered position and a duration fixed at construction into a page
 * holder's progress display, reading the position when invoked rather than when built.
 */
package app.player

import com.zenritro.drama.app.module_player.PlayerActivity

internal class PositionUpdateBlock(
    private val activity: PlayerActivity,
    private val duration: Long,
) : (PlayerPageHolder) -> Unit {

    override fun invoke(holder: PlayerPageHolder) {
        holder.setBufferedProgress(activity.lastDurationReport, duration)
    }
}
