/*
 * Defines the renderer error value for a failed proxy connection, with a shared INSTANCE, the full
 * name returned by getErrorName and equality decided by type alone.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

/**
 * Proxy connection failed: net::ERR_PROXY_CONNECTION_FAILED.
 */
public final class ProxyConnectionFailedError extends RendererError {

    public static final ProxyConnectionFailedError INSTANCE = new ProxyConnectionFailedError();

    public final String errorName = "net::ERR_PROXY_CONNECTION_FAILED";

    public ProxyConnectionFailedError() {
        // Passes the full name plus false and then true to RendererError; TooManyRedirectsError
        // passes true for the first flag instead.
        super("net::ERR_PROXY_CONNECTION_FAILED", false, true);
    }

    @Override
    public final String getErrorName() {
        return errorName;
    }

    @Override
    public final boolean equals(Object other) {
        // Any two instances compare equal, so a newly constructed one matches INSTANCE, and the
        // fixed hashCode below keeps hashing consistent with that.
        return this == other || other instanceof ProxyConnectionFailedError;
    }

    @Override
    public final int hashCode() {
        return 120626217;
    }

    @Override
    public final String toString() {
        // Drops the net:: prefix that errorName and getErrorName keep.
        return "ERR_PROXY_CONNECTION_FAILED";
    }
}
