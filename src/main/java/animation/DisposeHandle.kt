package animation

import androidx.compose.runtime.DisposableEffectResult

/** The dispose step of an effect; kind 4 releases a platform resource. */
class DisposeHandle(@JvmField val target: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            4 -> (target as platform.PlatformResource).release()
            else -> throw errors.NoMatchException(kind)
        }
    }
}
