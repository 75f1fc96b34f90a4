package functions

import androidx.compose.runtime.Composer

/** Composable content taking one argument: (value, composer, changed flags). */
typealias ComposableContent = Function3<Any?, Composer, Int, Any?>
