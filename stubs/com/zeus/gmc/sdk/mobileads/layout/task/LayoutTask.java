/* Stand-in for the Xiaomi columbus ad SDK's layout code (com.zeus.gmc.sdk.mobileads.layout.task.LayoutTask), not served here: a deferred step of the ad layout, posted and run once by execute(). */
package com.zeus.gmc.sdk.mobileads.layout.task;

public class LayoutTask {
    private final Runnable step;

    public LayoutTask(Runnable step) {
        this.step = step;
    }

    public void execute() {
        step.run();
    }
}
