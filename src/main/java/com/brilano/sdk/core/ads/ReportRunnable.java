/*
 * Runs the one SDK start: asks each registered provider for its start status, joins them as
 * name=status pairs, stores the result on the config manager under its lock and hands it to the
 * reporter on the main thread. With an application context it then asks each loaded network's
 * loader to load every reportable ad type and schedules the periodic config refresh.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.os.Looper;

/**
 * The one SDK start, off the main thread: starts every configured network, keeps the combined
 * status on the config manager, reports it on the main thread, fills the ad slots and schedules
 * the config refresh.
 */
public final class ReportRunnable implements Runnable {
    public final ConfigManager manager;
    public final Reporter reporter;

    public ReportRunnable(ConfigManager manager, Reporter reporter) {
        this.manager = manager;
        this.reporter = reporter;
    }

    @Override
    public void run() {
        Context context = AppState.appContext;
        StringBuilder status = new StringBuilder();
        if (context != null) {
            for (Object entry : AdRegistry.getProviders()) {
                ProbeProvider provider = (ProbeProvider) entry;
                // The comma goes before every pair but the first, so two providers give "a=x,b=y"
                // with no trailing comma.
                if (status.length() > 0) {
                    status.append(',');
                }
                status.append(Strings.itemName(provider.getKey())).append('=').append(provider.describe(context));
            }
        }
        synchronized (manager.lock) {
            manager.status = status.toString();
        }
        ReportPost post = new ReportPost(reporter, status.toString());
        // Runs the report inline when already on the main looper, otherwise posts it to the main
        // handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post.run();
        } else {
            ThreadPools.mainHandler.post(post);
        }
        // Without a context the empty status is still stored and reported, but no loads or refresh
        // start.
        if (context == null) {
            return;
        }
        for (AdConfig type : AdConfig.values()) {
            if (!AdTypes.isReportable(type)) {
                continue;
            }
            for (Object source : AdMediator.getLoadedAds()) {
                BaseLoader store = AdMediator.getStore((ServiceName) source);
                if (store != null) {
                    store.requestLoad(context, type, "");
                }
            }
        }
        MediatorHolder.mediator.schedule(context);
    }
}
