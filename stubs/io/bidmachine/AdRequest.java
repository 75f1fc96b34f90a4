/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. An ad request and its auction state. No auction server is served: a request without a preset bid payload fails with no fill. */
package io.bidmachine;

import android.content.Context;

import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.adcom.Placement;
import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.core.Logger;
import io.bidmachine.core.Utils;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdRequest {

    /** Told of the outcome of the request. */
    public interface AdRequestListener {
        void onRequestSuccess(AdRequest request, AdResponse response);

        void onRequestFailed(AdRequest request, BMError error);
    }

    public abstract static class AdRequestBuilderImpl {
        protected final AdPlacementConfig placementConfig;

        protected AdRequestBuilderImpl(AdPlacementConfig placementConfig) {
            this.placementConfig = placementConfig;
        }

        public abstract AdRequest build();
    }

    private static final long TIMEOUT_MS = 10_000L;

    public final AdPlacementConfig placementConfig;
    public final AdRequestParameters adRequestParameters;
    public final BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();
    public final AtomicBoolean isApiRequestCanceled = new AtomicBoolean(false);
    public final AtomicBoolean isApiRequestCompleted = new AtomicBoolean(false);
    public AdResponse adResponse;
    private volatile String auctionUrl;
    private volatile AdRequestListener listener;
    private final Runnable timeoutTask = () -> processRequestFail(BMError.internal("Request timed out"));

    protected AdRequest(AdPlacementConfig placementConfig, AdRequestParameters adRequestParameters) {
        this.placementConfig = placementConfig;
        this.adRequestParameters = adRequestParameters;
    }

    public void setListener(AdRequestListener listener) {
        this.listener = listener;
    }

    public String getAuctionUrl() {
        return auctionUrl;
    }

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public void log(LazyValue message) {
        Logger.d("AdRequest", message);
    }

    public void cancel() {
        isApiRequestCanceled.set(true);
        unsubscribeTimeOut();
    }

    public void subscribeTimeOut() {
        Utils.onBackgroundThread(timeoutTask, TIMEOUT_MS);
    }

    public void unsubscribeTimeOut() {
        Utils.cancelBackgroundThreadTask(timeoutTask);
    }

    /** The placement builders this request sends for its ads type: display, plus video for full-screen types. */
    public List<Message.Builder> collectPlacementFormats(Context context, List<?> adNetworks, Object extras) {
        List<Message.Builder> builders = new ArrayList<>();
        AdsType adsType = adRequestParameters != null ? adRequestParameters.getAdsType() : null;
        if (adsType != AdsType.Rewarded) {
            builders.add(Placement.DisplayPlacement.newBuilder());
        }
        if (adsType == AdsType.Interstitial || adsType == AdsType.Rewarded) {
            builders.add(Placement.VideoPlacement.newBuilder());
        }
        return builders;
    }

    /** A preset bid payload stands for the auction: its response becomes this request's AdResponse. */
    public void processBidPayload(ResponsePayload payload) {
        Response response = payload.getResponse();
        if (response == null) {
            processRequestFail(BMError.NoFill);
            return;
        }
        processApiRequestSuccess(new AdResponse(adRequestParameters, response.getPrice(), response.getId()));
    }

    public void processRequestObject(Context context) {
        processRequestFail(BMError.NoFill);
    }

    public void processApiRequestSuccess(AdResponse response) {
        if (isApiRequestCanceled.get() || !isApiRequestCompleted.compareAndSet(false, true)) {
            return;
        }
        unsubscribeTimeOut();
        adResponse = response;
        AdRequestListener current = listener;
        if (current != null) {
            current.onRequestSuccess(this, response);
        }
    }

    public void processApiRequestLoadedFail(ApiRequest.Builder apiRequestBuilder, BMError error) {
        processRequestFail(error);
    }

    public void processRequestFail(BMError error) {
        if (isApiRequestCanceled.get() || !isApiRequestCompleted.compareAndSet(false, true)) {
            return;
        }
        unsubscribeTimeOut();
        AdRequestListener current = listener;
        if (current != null) {
            current.onRequestFailed(this, error);
        }
    }

    public void processApiRequestCancel() {
        cancel();
    }
}
