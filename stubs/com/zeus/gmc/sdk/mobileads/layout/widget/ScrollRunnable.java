/* Stand-in for the Xiaomi columbus ad SDK's layout code (com.zeus.gmc.sdk.mobileads.layout.widget.ScrollRunnable), not served here: a deferred step of the ad layout, posted and run once by execute(). */
package com.zeus.gmc.sdk.mobileads.layout.widget;

public class ScrollRunnable {
    private final Runnable step;

    public ScrollRunnable(Runnable step) {
        this.step = step;
    }

    public void execute() {
        step.run();
    }
}
