/*
 * Serves as one TextureView listener for several targets, with the mode choosing how the target is
 * used: 0 a PlayerActivity, 1 a one-element String array that receives the EGL version, 2 a
 * VideoCardHolder, and any other value a ForYouFragment. When a texture becomes available, the
 * player targets release any old Surface, wrap the new texture and hand it to their player; the
 * activity and fragment then resume at most one pending playback step by posting it to their view.
 * Size changes notify the player, and on destruction the player is detached before the Surface is
 * released.
 */
package app.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.classify.callback.VideoCardHolder
import app.feed.DelayedRunnable
import app.feed.ForYouFragment
import app.feed.PlayerTask
import com.zenritro.drama.app.module_player.PlayerActivity
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext

internal class SurfaceTextureHandler(
    private val target: Any,
    private val mode: Int
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
        when (mode) {
            0 -> {
                val activity = target as PlayerActivity
                // Releasing the previous Surface before replacing it keeps a recreated texture
                // from leaving the old one alive.
                activity.surface?.release()
                activity.surface = Surface(st)
                activity.surfaceAttached = true
                activity.player.setSurface(activity.surface)
                // -1 means no pending page; a pending index wins over pendingStart and is cleared
                // before posting so a later callback does not repeat it.
                if (activity.pendingIndex != -1) {
                    val idx = activity.pendingIndex
                    activity.pendingIndex = -1
                    // Posting defers the work to the view's message queue, so it runs after this
                    // callback returns.
                    activity.viewPager.post(PlayerActionRunnable(activity, idx, 5))
                } else if (activity.pendingStart && activity.currentIndex != -1) {
                    activity.pendingStart = false
                    activity.viewPager.post(PlayerTaskRunnable(activity, 6))
                }
            }
            1 -> {
                // Writes the EGL version string into the caller's single-element array
                val egl = EGLContext.getEGL() as EGL10
                val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
                egl.eglInitialize(display, null)
                val version = egl.eglQueryString(display, EGL10.EGL_VERSION)
                (target as Array<String?>)[0] = version
                // The display is terminated right after the query, so this mode keeps no EGL
                // state.
                egl.eglTerminate(display)
            }
            2 -> {
                val holder = target as VideoCardHolder
                holder.surface?.release()
                holder.surface = Surface(st)
                holder.player.setSurface(holder.surface)
                // Only the card holder also calls surfaceChanged here; the activity and fragment
                // branches do not.
                holder.player.surfaceChanged()
            }
            else -> {
                val fragment = target as ForYouFragment
                fragment.surface?.release()
                fragment.surface = Surface(st)
                fragment.surfaceAttached = true
                fragment.player.setSurface(fragment.surface)
                // The same pattern as the activity branch: a pending subtitle index is cleared and
                // posted first, and otherwise playPending is consumed only when a current item
                // exists.
                if (fragment.pendingSubtitleIndex != -1) {
                    val idx = fragment.pendingSubtitleIndex
                    fragment.pendingSubtitleIndex = -1
                    fragment.recyclerView.post(PlayerTask(fragment, idx, 2))
                } else if (fragment.playPending && fragment.currentIndex != -1) {
                    fragment.playPending = false
                    fragment.recyclerView.post(DelayedRunnable(fragment, 6))
                }
            }
        }
    }

    private fun onTextureResized(st: SurfaceTexture, width: Int, height: Int) {
        // no-op
    }

    private fun onTextureReleased(st: SurfaceTexture) {
        // no-op
    }

    override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {
        when (mode) {
            0 -> {
                val activity = target as PlayerActivity
                // Only the player is told; the Surface is reused because the texture itself is
                // unchanged.
                activity.player.surfaceChanged()
            }
            1 -> {}
            2 -> {
                val holder = target as VideoCardHolder
                holder.player.surfaceChanged()
            }
            else -> {
                val fragment = target as ForYouFragment
                fragment.player.surfaceChanged()
            }
        }
    }

    override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}

    override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
        when (mode) {
            0 -> {
                val activity = target as PlayerActivity
                activity.surfaceAttached = false
                // The player is detached before the Surface is released, so it never holds a
                // released Surface.
                activity.player.setSurface(null)
                activity.surface?.release()
                activity.surface = null
            }
            1 -> {
            }
            2 -> {
                val holder = target as VideoCardHolder
                holder.player.setSurface(null)
                holder.surface?.release()
                holder.surface = null
            }
            else -> {
                val fragment = target as ForYouFragment
                fragment.surfaceAttached = false
                fragment.player.setSurface(null)
                fragment.surface?.release()
                fragment.surface = null
            }
        }
        // Returning true lets the TextureView release the SurfaceTexture itself, for every mode,
        // including 1.
        return true
    }
}
