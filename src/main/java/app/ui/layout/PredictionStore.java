package app.ui.layout;

import com.facebook.appevents.suggestedevents.PredictionHistoryManager;

/**
 * Remembers the event predicted for a view path, so a later click on it is not predicted again.
 * (Java, because the SDK's prediction history is internal to its Kotlin module.)
 */
public final class PredictionStore {
    private PredictionStore() {
    }

    public static void put(String pathId, String prediction) {
        PredictionHistoryManager.addPrediction(pathId, prediction);
    }
}
