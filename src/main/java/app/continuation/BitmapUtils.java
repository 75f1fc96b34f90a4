package app.continuation;

/**
 * The value ScrollRunnable.read keeps across a suspension (ReaderContinuation.bitmaps); held only
 * as a value.
 */
public interface BitmapUtils {
}
