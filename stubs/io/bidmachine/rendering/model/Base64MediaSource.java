/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering.model.Base64MediaSource; not served here): a media source given inline as base64 text. */
package io.bidmachine.rendering.model;

public final class Base64MediaSource {
    private final String base64;

    public Base64MediaSource(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
