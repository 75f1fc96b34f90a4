/*
 * Builds one ModelLoader from a MultiFactory.
 */
package media.loader;

public interface ModelLoaderFactory {
    ModelLoader build(MultiFactory multiFactory);
}
