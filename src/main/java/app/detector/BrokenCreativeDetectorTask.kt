/*
 * Screenshots a view as ARGB_8888 and collects the results of algorithm tasks run on its own
 * coroutine task manager. runTask starts the capture, handing the outcome to b_2 with this task
 * and 3. Each AlgorithmTask's ActionLambda kind 0 callback adds to results and removes itself from
 * pendingTasks. Cancelling stops every pending task and clears the list, and ActionLambda kind 0
 * does not report once isCanceled is true.
 */
package app.detector

import Wb.B_2
import Wb.F_2
import Wb.P_2
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import app.lambdas.SwitchCallback
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult
import io.bidmachine.util.taskmanager.CancelableTask
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class BrokenCreativeDetectorTask(
    view: View,
    val screenshotHandler: Handler,
    val threshold: Double,
    val algorithms: ArrayList<io.bidmachine.rendering.internal.detector.brokencreative.algorithm.a_2>,
    val callback: SwitchCallback
) : CancelableTask() {

    /**
     * Dedicated manager named DetectorTaskManager; setCancel uses it to cancel pending algorithm
     * tasks.
     */
    val taskManager =
        CoroutineTaskManager(F_2.c(B_2("DetectorTaskManager").plus(F_2.f()).plus(P_2.a)))
    /**
     * Held weakly: if the view has been collected before runTask, no screenshot is taken and
     * nothing is reported.
     */
    val viewRef = WeakReference(view)
    val pendingTasks: CopyOnWriteArrayList<AlgorithmTask> = CopyOnWriteArrayList()
    val results: CopyOnWriteArrayList<BrokenCreativeAlgorithmResult> = CopyOnWriteArrayList()

    override fun runTask() {
        val view = viewRef.get() ?: return
        // Captures the view as an ARGB_8888 bitmap.
        io.bidmachine.rendering.internal.screenshot.a_2.a.a(
            view,
            screenshotHandler,
            Bitmap.Config.ARGB_8888,
            cn.thinkingdata.analytics.tasks.b_2(this, 3)
        )
    }

    override fun setCancel(value: Boolean) {
        super.setCancel(value)
        if (value) {
            // Each queued task is cancelled before the list is cleared, so it is stopped and not
            // just forgotten; setCancel(false) only changes the flag.
            for (task in pendingTasks) taskManager.cancel(task)
            pendingTasks.clear()
        }
    }

}
