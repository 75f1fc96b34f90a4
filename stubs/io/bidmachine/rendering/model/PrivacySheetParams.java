/* Stand-in for the BidMachine rendering SDK (io.bidmachine:rendering), not served here. What the privacy sheet shows: its title, text and policy link. */
package io.bidmachine.rendering.model;

public class PrivacySheetParams {
    private final String title;
    private final String text;
    private final String policyUrl;

    public PrivacySheetParams(String title, String text, String policyUrl) {
        this.title = title;
        this.text = text;
        this.policyUrl = policyUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }
}
