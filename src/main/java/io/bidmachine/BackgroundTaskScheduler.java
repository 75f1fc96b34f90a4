/*
 * Runs ExpirationHandler tasks on the Utils background thread after a delay. scheduleTask clears
 * the cancel flag first, so a task canceled earlier can run again; cancelTask sets the flag before
 * unscheduling the task.
 */
package io.bidmachine;

import io.bidmachine.core.Utils;
import io.bidmachine.utils.task.CancelableTask;

public final class BackgroundTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public void scheduleTask(CancelableTask task, long delayMs) {
        task.setCancel(false);
        Utils.onBackgroundThread(task, delayMs);
    }

    @Override
    public void cancelTask(CancelableTask task) {
        task.setCancel(true);
        Utils.cancelBackgroundThreadTask(task);
    }
}
