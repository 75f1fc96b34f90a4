/*
 * Builds one placement message on a worker thread as part of a fan-out, in which many tasks share
 * one results list and one CountDownLatch and the waiting caller reads results once the latch
 * reaches zero. Every run counts the latch down once, both on success and on an Exception. A
 * failing builder therefore never leaves the caller waiting, but it adds nothing to results.
 */
package io.bidmachine;

import com.explorestack.protobuf.Message;

import io.bidmachine.core.Logger;
import io.bidmachine.displays.PlacementBuilder;
import io.bidmachine.unified.UnifiedAdRequestParams;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class PlacementCreationTask implements Runnable {

    public final AdsType adsType;
    public final PlacementBuilder placementBuilder;
    public final ContextProvider contextProvider;
    public final UnifiedAdRequestParams requestParams;
    public final Collection networkConnectors;
    public final List networkConfigs;
    public final AdPlacementConfig placementConfig;
    public final CountDownLatch doneLatch;
    public final List<Message.Builder> results;
    public final int flags;

    public PlacementCreationTask(AdsType adsType,
                                 PlacementBuilder placementBuilder,
                                 ContextProvider contextProvider,
                                 UnifiedAdRequestParams requestParams,
                                 Collection networkConnectors,
                                 List networkConfigs,
                                 AdPlacementConfig placementConfig,
                                 int flags,
                                 List<Message.Builder> results,
                                 CountDownLatch doneLatch) {
        this.adsType = adsType;
        this.placementBuilder = placementBuilder;
        this.contextProvider = contextProvider;
        this.requestParams = requestParams;
        this.networkConnectors = networkConnectors;
        this.networkConfigs = networkConfigs;
        this.placementConfig = placementConfig;
        this.flags = flags;
        this.results = results;
        this.doneLatch = doneLatch;
    }

    @Override
    public void run() {
        try {
            Message.Builder result = placementBuilder.createPlacement(
                    contextProvider,
                    requestParams,
                    adsType,
                    networkConnectors,
                    networkConfigs,
                    placementConfig,
                    flags);
            // The list is shared by every task in a batch, so each add is synchronized on the list
            // itself.
            synchronized (results) {
                results.add(result);
            }
            // Counted down after the add, so a caller released by the latch sees this result in
            // the list.
            doneLatch.countDown();
        } catch (Exception e) {
            // The exception is logged and swallowed, so the number of results can end up below the
            // number of tasks.
            Logger.w(e);
            doneLatch.countDown();
        }
    }
}
