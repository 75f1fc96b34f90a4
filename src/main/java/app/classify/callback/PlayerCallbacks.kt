package app.classify.callback

import android.view.View
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo

/**
 * The style-10 card's preview player events. Prepared: the player is ready and starts when the
 * card asked to play and can be seen. Completion: the preview ends and the cover shows again.
 */
class PlayerCallbacks(
    private val holder: VideoCardHolder,
    private val player: AliPlayer,
) : IPlayer.OnPreparedListener, IPlayer.OnCompletionListener {

    constructor(player: AliPlayer, holder: VideoCardHolder) : this(holder, player)

    override fun onPrepared() {
        if (holder.released) return
        holder.prepared = true
        if (holder.playing && holder.attachedToWindow && holder.visible) {
            player.start()
            holder.scheduleHide()
        }
    }

    override fun onCompletion() {
        holder.playing = false
        holder.cancelHide()
        holder.coverView.visibility = View.VISIBLE
    }
}

/**
 * The preview's first frame hides the cover; an error shows it again and stops the preview.
 */
class HolderCallbacks(private val holder: VideoCardHolder) :
    IPlayer.OnRenderingStartListener, IPlayer.OnErrorListener {

    override fun onRenderingStart() {
        holder.coverView.visibility = View.INVISIBLE
    }

    override fun onError(errorInfo: ErrorInfo?) {
        holder.playing = false
        holder.cancelHide()
        holder.coverView.visibility = View.VISIBLE
    }
}
