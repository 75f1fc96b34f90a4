/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. Opens links from a creative with an ACTION_VIEW intent and tells the caller whether one opened;
 * tracking URLs are fired with a GET on a background thread. Calendar events and picture storing are not
 * supported here and report false. */
package io.bidmachine.rendering.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import common.CallbackHolder;
import io.bidmachine.util.Executable;

public final class UrlHandler {
    private UrlHandler() {}

    public static void track$bidmachine_android_sdk_bi_3_5_1(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        io.bidmachine.core.Utils.onBackgroundThread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
                // a failed tracking call is dropped
            }
        });
    }

    /** Opens the browser on uri; holder.second (an Executable of Boolean) is told whether it opened. */
    @SuppressWarnings("unchecked")
    public static void openBrowser(Context context, Uri uri, CallbackHolder holder) {
        boolean opened = view(context, uri);
        UiUtils.onUiThreadWithArgSafely(opened, (Executable<Boolean>) holder.second);
    }

    public static void openUrl(Context context, String url, Executable<Boolean> callback) {
        Uri uri = io.bidmachine.util.Utils.getValidUri(url);
        UiUtils.onUiThreadWithArgSafely(uri != null && view(context, uri), callback);
    }

    public static void openCalendar(Context context, String url, Executable<Boolean> callback) {
        UiUtils.onUiThreadWithArgSafely(false, callback);
    }

    public static void storePicture(Context context, String url, Executable<Boolean> callback) {
        UiUtils.onUiThreadWithArgSafely(false, callback);
    }

    private static boolean view(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
