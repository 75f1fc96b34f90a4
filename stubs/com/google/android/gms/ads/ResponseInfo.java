/* Stand-in for Google Mobile Ads (play-services-ads), not served here. What served a load: the response id and the adapter class. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;
    private final String adapterClassName;

    public ResponseInfo(String responseId, String adapterClassName) {
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
