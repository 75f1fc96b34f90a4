/*
 * Result contract for a tracking request, reported either as a success with a status code and body
 * or as a failure with a code and message.
 */
package io.carty.bidad.sdk;

public abstract class TrackingCallback {

    /**
     * 发送成功
     */
    public abstract void onSuccess(int responseCode, String response);

    /**
     * 发送失败
     */
    public abstract void onFailed(int errorCode, String errorMessage);

}
