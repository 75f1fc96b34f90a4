/* Stand-in for the BidMachine rendering SDK (io.bidmachine:rendering), not served here. A rendering error: its message and whether it ends the ad. */
package io.bidmachine.rendering.model;

public class Error {
    private final String message;
    private final boolean fatal;

    public Error(String message) {
        this(message, true);
    }

    public Error(String message, boolean fatal) {
        this.message = message;
        this.fatal = fatal;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFatal() {
        return fatal;
    }

    @Override
    public String toString() {
        return "Error(" + message + ")";
    }
}
