/*
 * Builds a HandlerTaskManager whose tasks run on the looper of a thread named
 * BrokenCreativeDetectorTaskManager, obtained from D_2.d.
 */
package app.detector

import android.os.Handler
import androidx.appcompat.view.menu.D_2
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager

object DetectorTaskManagerFactory : Function0<HandlerTaskManager> {
    override fun invoke(): HandlerTaskManager {
        val handlerThread = D_2.d("BrokenCreativeDetectorTaskManager")
        val handler = Handler(handlerThread.looper)
        return HandlerTaskManager(handler)
    }
}
