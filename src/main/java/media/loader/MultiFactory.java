package media.loader;

import app.multi.MixedHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds model loaders from the factories registered for a (model class, data class) pair. The
 * helper it is made with is kept as the pool of throwable lists.
 */
public final class MultiFactory {
    public final MixedHelper throwableListPool;

    private final List<Entry> entries = new ArrayList<>();

    public MultiFactory(MixedHelper throwableListPool) {
        this.throwableListPool = throwableListPool;
    }

    public synchronized void append(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
        entries.add(new Entry(modelClass, dataClass, factory));
    }

    /**
     * One registered factory gives its loader; several give a loader that asks each in turn.
     * Throws IllegalStateException when none handles the pair.
     */
    public synchronized ModelLoader build(Class<?> modelClass, Class<?> dataClass) {
        List<ModelLoader> loaders = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                loaders.add(entry.factory.build(this));
            }
        }
        if (loaders.isEmpty()) {
            throw new IllegalStateException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
        }
        if (loaders.size() == 1) {
            return loaders.get(0);
        }
        return new ModelLoader() {
            @Override
            public LoadData buildLoadData(Object obj, int width, int height, load.Options options) {
                for (ModelLoader loader : loaders) {
                    if (loader.canHandle(obj)) {
                        LoadData loadData = loader.buildLoadData(obj, width, height, options);
                        if (loadData != null) {
                            return loadData;
                        }
                    }
                }
                return null;
            }

            @Override
            public boolean canHandle(Object obj) {
                for (ModelLoader loader : loaders) {
                    if (loader.canHandle(obj)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private static final class Entry {
        final Class<?> modelClass;
        final Class<?> dataClass;
        final ModelLoaderFactory factory;

        Entry(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
