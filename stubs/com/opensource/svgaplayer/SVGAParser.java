/*
 * Stand-in for SVGAPlayer-Android's com.opensource.svgaplayer.SVGAParser (not served here): reads
 * the named asset and reports it as an animation entity on the main thread, or an error when the
 * asset is missing. It decodes no SVGA frames.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        SVGAVideoEntity entity = null;
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            entity = new SVGAVideoEntity(name, out.size());
        } catch (Exception e) {
            entity = null;
        }
        final SVGAVideoEntity result = entity;
        if (callback == null) return;
        handler.post(() -> {
            if (result != null) callback.onComplete(result);
            else callback.onError();
        });
    }
}
