/*
 * Declared as NORMAL, SAFE, MAX, so ordinal() and compareTo follow that order.
 */
package app.safety;

public enum SafetyLevel {
    NORMAL,
    SAFE,
    MAX
}
