/*
 * Static helpers that each forward to a single platform or Material library method, some fixing an
 * argument such as a header name, a mode or an offset. The class keeps no state; callers pass in
 * the object to act on.
 */
package app.media.transport;

import android.adservices.measurement.MeasurementManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;
import android.os.OutcomeReceiver;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

import java.util.concurrent.Executor;

public abstract class PlatformCalls {
    public static void addHeader(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("Range", str);
    }

    public static void addUserAgentHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("User-Agent", str);
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        // Mode 1 is the platform's constant for allowing background activity starts from a pending
        // intent.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void notifyReadSucceeded(UploadDataSink uploadDataSink) {
        // false tells the sink that this read is not the final chunk of a chunked upload.
        uploadDataSink.onReadSucceeded(false);
    }

    public static void registerMeasurementSource(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        // The input event argument is passed as null, so the registration carries no input event.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }

    public static void setAudioContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        // Only the left and right offsets are set; top and bottom stay 0.
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}
