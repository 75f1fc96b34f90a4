/*
 * Stand-in for the Kwai (Kuaishou) ad SDK's ANR handler, com.kwai.network.library.crash.handler.AnrHandler
 * (not served here). The app only creates the shared instance (app.crash3.AnrHandlerHolder); with no
 * Kwai SDK running there is nothing for it to watch.
 */
package com.kwai.network.library.crash.handler;

public class AnrHandler {
    public AnrHandler() {
    }
}
