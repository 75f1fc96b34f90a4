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
}
