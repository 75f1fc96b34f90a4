package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda as the compiler emits it (androidx.compose.runtime.internal.ComposableLambda). */
typealias ComposableBlock = ComposableLambda

/** Calls the block with four arguments. */
fun ComposableLambda.call(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: Composer, changed: Int): Any? =
    invoke(p1, p2, p3, p4, composer, changed)
