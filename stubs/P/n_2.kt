/*
 * Stand-in for an obfuscated Compose runtime internal (the Composer interface under the app's
 * renamed name). The renamed composer s_2 implements it and hands on to the real
 * androidx.compose.runtime.Composer.
 */
package P

interface n_2
