package app.ml

import com.facebook.appevents.ml.ModelManager

/** Runs the Facebook SDK's on-device model of a task. */
object ModelInference {
    /** One prediction per input row, or null when the task's model is not loaded. */
    @JvmStatic
    fun predict(type: MtmlEventType, denseFeatures: Array<FloatArray>, textFeatures: Array<String>): Array<String>? =
        ModelManager.predict(type.task, denseFeatures, textFeatures)
}
