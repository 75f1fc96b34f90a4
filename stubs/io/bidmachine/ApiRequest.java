/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The request sent to the auction server, as it is built. */
package io.bidmachine;

public final class ApiRequest {
    private ApiRequest() {
    }

    public static final class Builder {
        private String url;
        private byte[] body;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public byte[] getBody() {
            return body;
        }
    }
}
