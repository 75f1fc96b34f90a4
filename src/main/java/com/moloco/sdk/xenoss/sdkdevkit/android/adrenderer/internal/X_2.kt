package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.classify.callback.VideoCardHolder

/**
 * Lifecycle observers, chosen by kind (an own merged observer under a library package name):
 * 2 the style-10 card's preview player: a paused screen hides and pauses the preview, a resumed
 * one shows it again, and a destroyed one releases the player.
 */
class X_2(private val target: Any?, private val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            2 -> with(target as VideoCardHolder) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> visible = true
                    Lifecycle.Event.ON_PAUSE -> {
                        visible = false
                        updatePlayback(false)
                    }
                    Lifecycle.Event.ON_DESTROY -> release()
                    else -> Unit
                }
            }
        }
    }
}
