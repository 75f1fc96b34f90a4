/*
 * An immutable record that pairs a name with a boolean value and compares by value.
 */
package app.gate

data class GateKeeper(val name: String, val value: Boolean)
