package androidx.core.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import playback.PlaybackCallback

/**
 * A lifecycle observer under a merged name (not androidx.core): kind 1 resumes the player when the
 * owner resumes ([onResume]) and pauses it when the owner pauses ([onPause]).
 */
class o_2(
    @JvmField val kind: Int,
    private val onResumeAction: PlaybackCallback,
    private val onPauseAction: PlaybackCallback,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        onResumeAction.invoke()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPauseAction.invoke()
    }
}
