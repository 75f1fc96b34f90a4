package io.carty.bidad.sdk;

/**
 * Runnables the SDK hands to its executors.
 */
public abstract class RunnableFactory {

    /** kind 16: uploads the crashes stored by the crash handler. */
    public static final class AdapterUpdateCallback implements Runnable {
        public final CrashReporter reporter;
        public final int kind;

        public AdapterUpdateCallback(CrashReporter reporter, int kind) {
            this.reporter = reporter;
            this.kind = kind;
        }

        @Override
        public void run() {
            if (kind == 16) {
                reporter.pushCrashes();
            }
        }
    }
}
