// Stands in for the Xiaomi MSA ad-jump SDK's ad record (com.zeus.gmc.sdk.mobileads.msa.adjump.common
// .AdInfoBean; the SDK is not served): the ad's landing page URL.
package com.zeus.gmc.sdk.mobileads.msa.adjump.common;

public class AdInfoBean {
    private String landingPageUrl;

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }
}
