/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. An IAB renderer error: its code and message. */
package io.bidmachine.iab;

public class IabError {
    private final int code;
    private final String message;

    public IabError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
