/*
 * Supplies a fresh BackgroundHandlerTaskManager on every call through a no-argument function
 * object.
 */
package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.util.taskmanager.handler.BackgroundHandlerTaskManager

internal object BackgroundTaskManagerFactory : () -> BackgroundHandlerTaskManager {

    override fun invoke(): BackgroundHandlerTaskManager {
        return BackgroundHandlerTaskManager()
    }
}
