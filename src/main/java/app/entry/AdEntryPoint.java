/*
 * Entry point through which ad code reaches the singleton component from a plain Context.
 */
package app.entry;

public interface AdEntryPoint {
}
