/*
 * Holds one shared NativeCrashHandler, created when this class is first initialized.
 */
package app.crash3;

import com.kwai.network.library.crash.handler.NativeCrashHandler;

public abstract class NativeCrashHandlerHolder {
  public static final NativeCrashHandler nativeCrashHandler = new NativeCrashHandler();
}
