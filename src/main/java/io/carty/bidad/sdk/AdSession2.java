/*
 * Mutable holder for one ad's request, chosen bid, config, loader, callback, tracker, context,
 * show and close flags, and retry count.
 */
package io.carty.bidad.sdk;

import com.google.gson.JsonObject;

import io.carty.bidad.sdk.internal.network.api.bean.CTAdConfInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;
import io.carty.bidad.sdk.openapi.CTAdRequest;

/**
 * ad session
 */
public final class AdSession2 {
    public CTAdRequest request;
    public CTPayloadInfo.SeatBid.Bid bid;
    public CTAdConfInfo adConfig;
    public AdInfo2 loader;
    public boolean isShown;
    public boolean isClosed;
    public AdEventContext adCallback;
    public AdEventTracker eventReporter;
    public int retryCount;
    public JsonObject context;
}
