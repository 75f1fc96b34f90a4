/*
 * Own-tree name for a merged set of static helpers. s and u are Hilt's
 * DefaultViewModelFactories.getActivityFactory / getFragmentFactory: they wrap the default
 * view-model factory so that view models with constructor dependencies are built from the
 * component (di.ViewModelComponentImpl), and any other view model by the default factory.
 */
package com.facebook.appevents;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class j_2 {
    private j_2() {
    }

    /** The bytes a bitmap takes in memory (0 for a recycled one). */
    public static int t(android.graphics.Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            return 0;
        }
        return bitmap.getAllocationByteCount();
    }

    public static ViewModelProvider.Factory s(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory u(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    /** e: the player pages' diff key for an episode: its drama and episode id. */
    public static String e(com.zenritro.drama.app.lib_common.model.PlayerEpisode episode) {
        return episode.getVid() + "_" + episode.getId();
    }

    /** q: the discover style-7 cover carousel's sizes for a list of the given width. */
    public static app.classify.callback.CarouselMetrics q(int width, android.content.res.Resources resources) {
        return app.classify.callback.CarouselMetrics.of(width, resources);
    }

    /** B: a measured layout's position in the window, packed as float bits (x high, y low). */
    public static long B(layout.MeasuredLayout layout) {
        return layout.positionInWindow();
    }

    /**
     * d: the ring countdown timer of a rewarded ad, without text: the countdown composable
     * com.bumptech.glide.d_2.b with no text.
     */
    public static void d(long background, long foreground, b0.m modifier, float startAngle, P0.g_2 size,
            kotlin.jvm.functions.Function0<kotlin.Unit> onTimerFinish, Object extra, int secondsLeft, int totalSeconds,
            P.s_2 composer, int changed) {
        com.bumptech.glide.d_2.b(background, foreground, modifier, startAngle, size, onTimerFinish, null, extra,
                secondsLeft, totalSeconds, composer, changed);
    }

    /**
     * y: adds the header parameter text[start, end) = value to the lazily made parameter list;
     * a parameter whose trimmed name is empty is left out.
     */
    @SuppressWarnings("unchecked")
    public static void y(kotlin.Lazy<?> parameters, String text, int start, int end, String value) {
        String name = G(start, end, text);
        if (!name.isEmpty()) {
            ((java.util.List<Object>) parameters.getValue()).add(new kotlin.Pair<>(name, value));
        }
    }

    /** G: text[start, end) with the spaces at both ends removed. */
    public static String G(int start, int end, String text) {
        return text.substring(start, end).trim();
    }
}
