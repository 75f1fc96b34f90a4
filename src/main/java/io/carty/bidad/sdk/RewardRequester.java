/*
 * Sends a reward callback to the server. requestReward settles the URL once per process in
 * SdkConfig.rewardCallbackUrl: the open response's reward callback API if present, otherwise one
 * of two built-in endpoints chosen by LogUtil.isLoggable. It then runs sendRewardRequest on the
 * cached executor. That method builds a CTRewardApi body with SDK, app, device and placement info
 * plus optional context and opportunity, and posts it with the request's encrypt and gzip flags
 * on. The reply is only logged by RewardHttpCallback.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;
import io.carty.bidad.sdk.internal.network.api.CTRewardApi;
import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTOpportunityInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPlacementInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import io.carty.bidad.sdk.openapi.CTAdRequest;

/**
 * 激励
 */
public final class RewardRequester extends HttpCallbacks {
    public final void sendRewardRequest(
        String url, CTAdRequest loader, JsonObject jsonObject, CTOpportunityInfo opportunity) {
        BaseRequest stringRequest =
            new StringRequest(url, new RewardHttpCallback());
        stringRequest.encrypt = true;
        stringRequest.gzip = true;
        stringRequest.method = "POST";
        String params;
        try {
            CTRewardApi rewardApi = new CTRewardApi();
            CTSdkInfo sdkInfo = CTSdkInfo.newSdkInfo();
            CTPlacementInfo placement = new CTPlacementInfo();
            // Only the placement id is taken from the ad request.
            placement.setPlacement_uid(loader.getPlacementId());
            CTAppInfo appInfo = CTAppInfo.newAppInfo();
            CTDeviceInfo deviceInfo = CTDeviceInfo.newDeviceInfo();
            rewardApi.setSdk(sdkInfo);
            rewardApi.setPlacement(placement);
            rewardApi.setApp(appInfo);
            rewardApi.setDevice(deviceInfo);
            if (jsonObject != null) {
                rewardApi.setContext(jsonObject);
            }
            if (opportunity != null) {
                rewardApi.setOpportunity(opportunity);
            }
            params = new Gson().toJson(rewardApi);
            CartyLog.logChunked("CTRewardHttpRequest", "CTRewardHttpRequest requestParams: " + params);
        } catch (Throwable e) {
            e.printStackTrace();
            params = "";
        }
        stringRequest.setBody(params)
            .addHeader("Content-Type", "text/plain; charset=utf-8")
            .addHeader("Content-Encoding", "gzip")
            .addHeader("Accept-Encoding", "gzip")
            .send();
    }

    public final void requestReward(
        CTAdRequest request, JsonObject jsonObject, CTOpportunityInfo opportunity) {
        // A null request sends nothing and reports nothing.
        if (request == null) {
            return;
        }
        // Once set, the cached URL is reused even if a later open response names a different API.
        if (TextUtils.isEmpty(SdkConfig.rewardCallbackUrl)) {
            CTOpenResponse response = OpenManager.getInstance().openResponse;
            String api = (response == null ? "" : response.getReward_callback_api());
            if (!TextUtils.isEmpty(api)) {
                SdkConfig.rewardCallbackUrl = api;
            } else {
                DeviceInfo2.getInstance();
                if (!LogUtil.isLoggable("CartySDKTestMode")) {
                    SdkConfig.rewardCallbackUrl = "https://api.example/reward/callback";
                } else {
                    SdkConfig.rewardCallbackUrl =
                        "http://staging.example"
                            + "/reward/callback";
                }
            }
        }
        // Read into a final local so the background task uses the URL resolved here.
        final String url = SdkConfig.rewardCallbackUrl;
        String debugLog = "CTRewardHttpRequest url\uff1a" + url;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTRewardHttpRequest", debugLog);
        }
        // The network call runs off the caller's thread, so requestReward returns before the
        // request is sent.
        ThreadManager.getInstance().cachedExecutor.execute(
            () -> sendRewardRequest(url, request, jsonObject, opportunity));
    }
}
