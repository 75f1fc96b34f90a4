package app.crash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.crash2.CrashShield;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CrashHandler hands every crash on to the handler it was put in front of, and enable() installs
 * one as the default handler and turns on CrashShield.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashReachesPreviousHandler() {
        final Throwable[] seen = new Throwable[1];
        CrashHandler handler = new CrashHandler((t, e) -> seen[0] = e);
        RuntimeException crash = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, seen[0]);
    }

    @Test
    public void enableInstallsHandlerAndCrashShield() {
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashHandler.enable();
            assertTrue(CrashShield.enabled);
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }
}
