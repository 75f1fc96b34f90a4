package io.carty.bidad.sdk;

/**
 * Whether the activity showing an ad is paused.
 */
public final class AdState {
    public volatile boolean paused;
    public long pausedAt;
}
