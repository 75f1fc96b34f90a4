/*
 * The loader contract: canHandle tests a model, and buildLoadData makes its LoadData for a size.
 */
package media.loader;

import load.Options;

public interface ModelLoader {
    LoadData buildLoadData(Object obj, int width, int height, Options options);

    boolean canHandle(Object obj);
}
