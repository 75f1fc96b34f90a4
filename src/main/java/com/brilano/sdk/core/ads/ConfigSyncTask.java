package com.brilano.sdk.core.ads;

import android.content.Context;

/**
 * The periodic config refresh AdMediator.schedule posts: re-reads the stored config, has each
 * configured network fill its slots again, and schedules the next run.
 */
public final class ConfigSyncTask implements Runnable {
    public final AdMediator mediator;

    public ConfigSyncTask(AdMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void run() {
        Context context;
        synchronized (mediator.lock) {
            context = mediator.context;
        }
        if (context == null) {
            return;
        }
        ConfigManager.manager.init(context);
        for (Object type : AdConfig.values()) {
            AdConfig kind = (AdConfig) type;
            if (!AdTypes.isReportable(kind)) {
                continue;
            }
            for (Object source : AdMediator.getLoadedAds()) {
                BaseLoader store = AdMediator.getStore((ServiceName) source);
                if (store != null) {
                    store.tryStartLoad(context, kind);
                }
            }
        }
        mediator.schedule(context);
    }
}
