// Stands in for an R8-renamed Pangle class (com.bytedance.sdk.openadsdk.core.model.iw: the ad material a
// Pangle page shows; the Pangle SDK is not served): a plain holder of the ad's landing page address.
package com.bytedance.sdk.openadsdk.core.model;

public class iw {
    public String landingUrl;
}
