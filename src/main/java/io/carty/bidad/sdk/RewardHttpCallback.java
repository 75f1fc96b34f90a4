/*
 * Only logs the reward request's outcome, in chunks under the CTRewardHttpRequest tag; neither
 * outcome is retried or passed back to the code that sent the request.
 */
package io.carty.bidad.sdk;

/**
 * CTRewardHttpRequest
 */
public final class RewardHttpCallback extends TrackingCallback {

    @Override
    public final void onSuccess(int responseCode, String response) {
        CartyLog.logChunked("CTRewardHttpRequest",
            "CTRewardHttpRequest onSuccess responseCode: " + responseCode + " response: " + response);
    }

    @Override
    public final void onFailed(int code, String message) {
        CartyLog.logChunked("CTRewardHttpRequest",
            "CTRewardHttpRequest onFailed responseCode: " + code + " response: " + message);
    }
}
