package com.brilano.sdk.core.ads;

/** Hands a start status to the reporter; run on the main thread. */
public final class ReportPost implements Runnable {
    public final Reporter reporter;
    public final String status;

    public ReportPost(Reporter reporter, String status) {
        this.reporter = reporter;
        this.status = status;
    }

    @Override
    public void run() {
        reporter.report(status);
    }
}
