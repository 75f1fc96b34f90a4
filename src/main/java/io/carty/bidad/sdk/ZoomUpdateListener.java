package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.carty.bidad.sdk.internal.network.api.CTBidApi;
import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;
import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPlacementInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSourceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTUserInfo;
import io.carty.bidad.sdk.openapi.CTAdRequest;

/**
 * Sends the bid request of one load, on the calling thread, the same way as the open request
 * (encrypted, gzipped POST). The URL is the open response's bid_api, else the SDK's bid server.
 */
public final class ZoomUpdateListener {

    public void requestAd(CTAdRequest request, int adType, String requestId, TrackingCallback callback) {
        if (TextUtils.isEmpty(SdkConfig.bidUrl)) {
            CTOpenResponse openResponse = OpenManager.getInstance().openResponse;
            String bidApi = openResponse == null ? null : openResponse.getBid_api();
            if (!TextUtils.isEmpty(bidApi)) {
                SdkConfig.bidUrl = bidApi;
            } else if (MetaDataHelper.getBoolean("CartySDKTestMode")) {
                SdkConfig.bidUrl = "http://test01.sandbox.example/api/bid";
            } else {
                SdkConfig.bidUrl = "https://api.service.example/api/bid";
            }
        }
        String url = SdkConfig.bidUrl;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTBidHttpRequest", "CTBidHttpRequest url: " + url + " requestId: " + requestId);
        }
        StringRequest bidRequest = new StringRequest(url, callback);
        bidRequest.encrypt = true;
        bidRequest.gzip = true;
        bidRequest.method = "POST";
        String params = "";
        try {
            CTBidApi bidApi = new CTBidApi();
            bidApi.setSdk(CTSdkInfo.newSdkInfo());
            bidApi.setApp(CTAppInfo.newAppInfo());
            bidApi.setDevice(CTDeviceInfo.newDeviceInfo());
            bidApi.setSource(CTSourceInfo.newSourceInfo());
            CTPlacementInfo placement = new CTPlacementInfo();
            placement.setPlacement_uid(request.getPlacementId());
            bidApi.setPlacement(placement);
            bidApi.setAd_type(adType);
            bidApi.setBidfloor(request.getBidFloor());
            bidApi.setUser(CTUserInfo.newUserInfo());
            params = new Gson().toJson(bidApi);
            CartyLog.logChunked("CTBidHttpRequest", "CTBidHttpRequest requestParams: " + params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        bidRequest.setBody(params).addHeader("Content-Type", "text/plain; charset=utf-8")
                .addHeader("Accept-Encoding", "gzip").addHeader("Content-Encoding", "gzip")
                .send();
    }
}
