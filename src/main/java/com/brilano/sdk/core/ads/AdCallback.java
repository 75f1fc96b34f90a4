package com.brilano.sdk.core.ads;

/**
 * 广告回调接口。
 */
public interface AdCallback {
}
