package runtime

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The composer handed to composable lambdas (androidx.compose.runtime.Composer). */
typealias ComposeContext = Composer

/** The composer as the decompiled bodies cast it; the same Compose composer. */
typealias ComposeContextImpl = Composer

/** Any applier that can take layout nodes. */
typealias NodeApplier = Applier<*>

/** A readable snapshot state. */
typealias ObservableState = State<Any?>

/** A writable snapshot state. */
typealias MutableValueState = MutableState<Any?>

/** A composition local key. */
typealias CompositionLocalKey = CompositionLocal<*>

/** True while the composer may skip the current group. */
fun Composer.isSkipping(): Boolean = skipping

/** Starts a replaceable group under [key]. */
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** Ends the current group; [isNode] ends a node instead. */
fun Composer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceableGroup()
}
