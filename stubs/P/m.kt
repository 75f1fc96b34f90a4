/*
 * Stand-in for an obfuscated Compose runtime internal: m.a is Composer.Empty, the marker a slot
 * holds before anything was remembered in it.
 */
package P

import androidx.compose.runtime.Composer

object m {
    @JvmField
    val a: Any = Composer.Empty
}
