// Stands in for the Moloco SDK's renderer error base (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.templates.renderer.errors.RendererError; Moloco is not served): an error name and two flags
// (whether the error is recoverable by a retry and whether it ends the ad).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class RendererError {
    private final String name;
    private final boolean retryable;
    private final boolean fatal;

    protected RendererError(String name, boolean retryable, boolean fatal) {
        this.name = name;
        this.retryable = retryable;
        this.fatal = fatal;
    }

    public String getErrorName() {
        return name;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isFatal() {
        return fatal;
    }
}
