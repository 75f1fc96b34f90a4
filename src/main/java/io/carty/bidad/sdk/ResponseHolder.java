package io.carty.bidad.sdk;

/**
 * The outcome of one HTTP request as its callback saw it.
 */
public final class ResponseHolder {
    public volatile boolean done;
    public volatile boolean success;
    public volatile int code;
    public volatile String body;
}
