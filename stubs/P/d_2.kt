/*
 * Stand-in for an obfuscated Compose runtime internal: d_2 is the Applier type a node-emitting
 * composable checks the composer's applier against (androidx.compose.runtime.Applier).
 */
package P

typealias d_2 = androidx.compose.runtime.Applier<*>
