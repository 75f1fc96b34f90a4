package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

/** Composer steps the decompiled composable bodies call as static helpers. */
object ComposeHelpers {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val SAME_DIFFERENT = (LOW_BITS or HIGH_BITS).inv()

    /**
     * Turns the changed flags a restarted call captured into the flags of the new call: a
     * parameter marked "same" (low bit) becomes "different" (high bit) when the call restarts.
     */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and LOW_BITS
        val highBits = flags and HIGH_BITS
        return (flags and SAME_DIFFERENT) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /**
     * Runs [effect] when the key enters the composition and disposes its result when it leaves
     * or when [key] changes.
     */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Any, composer: Composer) {
        composer.startReplaceableGroup(-1371986847)
        val changed = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (changed || remembered === Composer.Empty) {
            @Suppress("UNCHECKED_CAST")
            composer.updateRememberedValue(EffectObserver(effect as (Any?) -> Any?))
        }
        composer.endReplaceableGroup()
    }

    /** Thrown when a node is emitted into a composition whose applier cannot take it. */
    @JvmStatic
    fun invalidApplier() {
        throw IllegalStateException("Invalid applier")
    }

    /** Writes [value] to the current node through [setter] when inserting or when it changed. */
    @JvmStatic
    fun <N, T> setNodeValue(composer: Composer, value: T, setter: Function2<N, T, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    private class EffectObserver(private val effect: Function1<Any?, Any?>) : RememberObserver {
        private var result: DisposableEffectResult? = null

        override fun onRemembered() {
            result = effect.invoke(DisposableEffectScope()) as DisposableEffectResult
        }

        override fun onForgotten() {
            result?.dispose()
            result = null
        }

        override fun onAbandoned() {
        }
    }
}
