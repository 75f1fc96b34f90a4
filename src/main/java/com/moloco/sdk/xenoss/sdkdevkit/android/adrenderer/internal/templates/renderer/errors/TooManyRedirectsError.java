/*
 * Defines the renderer error value for too many redirects, with a shared INSTANCE, the full name
 * returned by getErrorName and equality decided by type alone.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

/**
 * Too many redirects: net::ERR_TOO_MANY_REDIRECTS.
 */
public final class TooManyRedirectsError extends RendererError {

    public static final TooManyRedirectsError INSTANCE = new TooManyRedirectsError();

    public final String errorName = "net::ERR_TOO_MANY_REDIRECTS";

    public TooManyRedirectsError() {
        // Passes true for both flags, unlike ProxyConnectionFailedError, whose first flag is
        // false.
        super("net::ERR_TOO_MANY_REDIRECTS", true, true);
    }

    @Override
    public final String getErrorName() {
        return errorName;
    }

    @Override
    public final boolean equals(Object other) {
        // Every instance equals every other, which matches the single fixed hash returned below.
        return this == other || other instanceof TooManyRedirectsError;
    }

    @Override
    public final int hashCode() {
        return -1800342769;
    }

    @Override
    public final String toString() {
        // Leaves out the net:: prefix kept in errorName.
        return "ERR_TOO_MANY_REDIRECTS";
    }
}
