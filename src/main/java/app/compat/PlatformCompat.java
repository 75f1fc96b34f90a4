/*
 * Stateless static helpers, each forwarding its arguments to one platform setter, field or seek
 * call, so callers can reach these APIs through one class; the class is abstract and has no state,
 * so it is only used through its static methods.
 */
package app.compat;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;
import android.text.StaticLayout;
import android.webkit.WebSettings;

/**
 * 平台 API 调用的简单封装。
 */
public abstract class PlatformCompat {

    /** WebSettings.setSafeBrowsingEnabled(false) */
    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }

    /** BitmapFactory.Options.outColorSpace = null */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Clears the color space the decoder reports, so a reused Options object does not still
        // show a value from an earlier decode.
        options.outColorSpace = null;
    }

    /** BitmapFactory.Options.inPreferredColorSpace = cs */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace cs) {
        // Asks the decoder to produce pixels in cs; clearPreferredColorSpace below undoes this by
        // restoring null.
        options.inPreferredColorSpace = cs;
    }

    /** BitmapFactory.Options.inPreferredColorSpace = null */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /** MediaPlayer.seekTo(us, SEEK_CLOSEST_SYNC) */
    public static void seekToClosestSync(MediaPlayer mp, long us) {
        // CLOSEST_SYNC lands on the sync frame nearest the position, PREVIOUS_SYNC on one at or
        // before it, NEXT_SYNC on one at or after it.
        mp.seekTo(us, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    /** MediaPlayer.seekTo(us, SEEK_PREVIOUS_SYNC) */
    public static void seekToPreviousSync(MediaPlayer mp, long us) {
        mp.seekTo(us, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    /** MediaPlayer.seekTo(us, SEEK_NEXT_SYNC) */
    public static void seekToNextSync(MediaPlayer mp, long us) {
        mp.seekTo(us, MediaPlayer.SEEK_NEXT_SYNC);
    }

    /** StaticLayout.Builder.setJustificationMode(mode) */
    public static void applyJustificationMode(StaticLayout.Builder builder, int mode) {
        // The mode is passed through unchecked; the builder decides which values it accepts.
        builder.setJustificationMode(mode);
    }

    /** BitmapFactory.Options.outConfig = null */
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
