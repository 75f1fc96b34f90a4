/*
 * Stand-in for an obfuscated Compose runtime internal (MutableState under the app's renamed name):
 * a state holder whose value can be read and set.
 */
package P

interface b0_2 : androidx.compose.runtime.MutableState<Any?>
