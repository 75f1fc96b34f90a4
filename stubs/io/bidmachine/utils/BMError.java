/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. An SDK error: its type, the network's code and a message. */
package io.bidmachine.utils;

public final class BMError {
    public static final BMError NoFill = new BMError(null, 103, "No fill");
    public static final BMError InternalUnknownError = new BMError(null, 100, "Internal unknown error");
    public static final BMError Internal = new BMError(null, 101, "Internal error");

    private final BMError type;
    private final int code;
    private final String message;

    public BMError(BMError type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public static BMError internal(String message) {
        return new BMError(Internal, Internal.code, message);
    }

    /** An internal error for a failure, its message followed by the cause's. */
    public static BMError throwable(String message, Throwable cause) {
        return new BMError(Internal, Internal.code, cause != null ? message + ": " + cause : message);
    }

    public BMError getType() {
        return type == null ? this : type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BMError(" + code + ", " + message + ")";
    }
}
