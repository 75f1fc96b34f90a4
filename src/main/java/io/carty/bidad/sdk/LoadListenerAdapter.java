package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.CTAdError;

/**
 * Ends a manager's load with its loader's result: the loaded ad is kept and reported on the main
 * thread; a failure is reported as the load's failure. Either way the request no longer counts
 * toward the placement's limit.
 */
public final class LoadListenerAdapter implements AdLoadListener {
    public final BaseAdManager manager;

    public LoadListenerAdapter(BaseAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded(BaseAdImpl adImpl) {
        manager.removeRequestRecord();
        if (adImpl == null) {
            manager.failLoad(new CTAdError(20002, "no fill"));
            return;
        }
        manager.ad = adImpl;
        manager.loading.set(false);
        ThreadManager.getInstance().mainHandler.removeCallbacks(manager.timeoutTask);
        manager.scheduleLoad();
    }

    @Override
    public void onLoadFailed(CTAdError adError) {
        manager.removeRequestRecord();
        manager.failLoad(adError);
    }
}
