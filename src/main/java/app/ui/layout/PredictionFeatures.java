package app.ui.layout;

import android.os.Bundle;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.suggestedevents.FeatureExtractor;
import org.json.JSONObject;

/**
 * The inputs and the outcome of the Facebook SDK's suggested-event prediction for a clicked view.
 * (Java, because the SDK's feature extractor is internal to its Kotlin module.)
 */
public final class PredictionFeatures {
    private PredictionFeatures() {
    }

    /** The dense features of a view tree, or null when the feature rules are not loaded. */
    public static float[] extractFeatures(String appName, JSONObject viewTree) {
        return FeatureExtractor.getDenseFeatures(viewTree, appName);
    }

    /** The text feature of a click: app name, screen name and button text. */
    public static String buildTextInput(String buttonText, String screenName, String appName) {
        return FeatureExtractor.getTextFeature(buttonText, screenName, appName);
    }

    /** Logs the predicted event for the clicked button, marked as a suggested event. */
    public static void applyPrediction(String prediction, String buttonText, float[] denseFeatures) {
        Bundle params = new Bundle();
        params.putString("_is_suggested_event", "1");
        params.putString("_button_text", buttonText);
        StringBuilder dense = new StringBuilder();
        for (int i = 0; i < denseFeatures.length; i++) {
            if (i > 0) {
                dense.append(',');
            }
            dense.append(denseFeatures[i]);
        }
        params.putString("_dense_features", dense.toString());
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(prediction, params);
    }
}
