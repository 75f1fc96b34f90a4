/*
 * Single-method interface that supplies an untyped value on demand; RequestFactory passes one to
 * each MixedHelper it builds.
 */
package app.pool;

public interface ValueProvider {
    Object get();
}
