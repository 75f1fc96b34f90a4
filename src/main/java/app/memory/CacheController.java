package app.memory;

/**
 * The cache controller a suspended page load (app.continuation.LoaderContinuation and
 * ControllerContinuation) keeps across a suspension; they hold it only as a value.
 */
public interface CacheController {
}
