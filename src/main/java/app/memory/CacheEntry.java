package app.memory;

/**
 * One cached entry as the suspended page loads (app.continuation.LoaderContinuation and
 * ControllerContinuation) keep it across a suspension; they hold it only as a value.
 */
public interface CacheEntry {
}
