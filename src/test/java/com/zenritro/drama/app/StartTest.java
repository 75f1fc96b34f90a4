/*
 * Runs the app under Robolectric from its launcher entry. The first test asks AppHost.start for
 * the first two activities shown and expects the splash, then home. On that home it taps the
 * bottom-navigation items and lets AppHost.settle run queued work before each check of which tab
 * fragment is visible. The second test builds the splash from the package's launch intent but
 * marks it as not the task root, and expects it to be finishing as soon as create() returns.
 */
package com.zenritro.drama.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenritro.drama.app.module_home.HomeActivity;
import com.zenritro.drama.app.module_splash.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The start: the launcher's splash loads the start-up data and opens home, as the host does it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void splashOpensHome() throws Exception {
        List<Activity> shown = AppHost.start(2);
        assertEquals(2, shown.size());
        assertTrue(shown.get(0) instanceof SplashActivity);
        assertTrue(shown.get(1) instanceof HomeActivity);
        // The bottom navigation switches the tabs: each tap shows that tab's fragment.
        HomeActivity home = (HomeActivity) shown.get(1);
        home.findViewById(app.ui.ViewIds.navDiscover).performClick();
        // Half a second of settling lets the work started by the click run before the fragment's
        // visibility is read.
        AppHost.settle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home_tab_discover").isVisible());
        home.findViewById(app.ui.ViewIds.navProfile).performClick();
        AppHost.settle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home_tab_profile").isVisible());
        // The discover fragment is still found under its tag but is hidden, so a tab switch hides
        // the previous tab rather than removing it.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home_tab_discover").isHidden());
    }

    @Test
    public void launcherStartThatIsNotTaskRootFinishesAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher);
        // Set on the controller before create(), so the activity already counts as not the task
        // root while it is being created.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.create().get();
        assertTrue(splash.isFinishing());
        assertTrue(splash.getFinishing());
    }
}
