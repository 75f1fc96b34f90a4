package app.ml

import com.facebook.appevents.ml.ModelManager

/** The on-device model tasks of the Facebook SDK (integrity check, app event prediction). */
enum class MtmlEventType(@JvmField val task: ModelManager.Task) {
    MTML_INTEGRITY_DETECT(ModelManager.Task.MTML_INTEGRITY_DETECT),
    MTML_APP_EVENT_PREDICTION(ModelManager.Task.MTML_APP_EVENT_PREDICTION),
}
