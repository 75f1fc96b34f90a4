package cachedloader;

import load.Options;
import media.loader.LoadData;
import media.loader.ModelLoader;
import modelcache.ModelCache;

/**
 * A loader that keeps one instance per model in its ModelCache, so equal models share what was
 * built for them. The tree has no fetcher for the models' data yet, so no load data is built.
 */
public final class CachedModelLoader implements ModelLoader {
    private final ModelCache modelCache;

    public CachedModelLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData buildLoadData(Object obj, int width, int height, Options options) {
        if (modelCache.get(obj, 0, 0) == null) {
            modelCache.put(obj, 0, 0, obj);
        }
        return null;
    }

    @Override
    public boolean canHandle(Object obj) {
        return true;
    }
}
