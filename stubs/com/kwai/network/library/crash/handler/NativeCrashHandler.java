/*
 * Stand-in for the Kwai (Kuaishou) ad SDK's native crash handler,
 * com.kwai.network.library.crash.handler.NativeCrashHandler (not served here). The app only creates
 * the shared instance (app.crash3.NativeCrashHandlerHolder); no native library is loaded.
 */
package com.kwai.network.library.crash.handler;

public class NativeCrashHandler {
    public NativeCrashHandler() {
    }
}
