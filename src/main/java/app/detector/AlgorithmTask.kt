/*
 * Runs one detection algorithm on a bitmap as a cancelable task and reports the outcome through an
 * ActionLambda, which the detector uses to track completion.
 */
package app.detector

import android.graphics.Bitmap
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.a_2
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult
import io.bidmachine.util.taskmanager.CancelableTask

class AlgorithmTask(
    val algorithm: a_2,
    val image: Bitmap,
    val callback: ActionLambda
) : CancelableTask() {

    override fun runTask() {
        // The elapsed time covers only algorithm.b, in wall-clock milliseconds.
        val startTime = System.currentTimeMillis()
        val result = algorithm.b(image)
        if (result != null) {
            callback(
                this, BrokenCreativeAlgorithmResult(
                    result,
                    algorithm.a(),
                    System.currentTimeMillis() - startTime
                )
            )
        } else {
            // A null outcome is still reported so the detector can drop this task from its pending
            // list.
            callback(this, null)
        }
    }
}
