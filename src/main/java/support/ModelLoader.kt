package support

import com.facebook.appevents.ml.ModelManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads the on-device event models; enabled records that loading was turned on.
 */
object ModelLoader {
    @JvmField
    val enabled = AtomicBoolean(false)

    @JvmStatic
    fun load() {
        ModelManager.enable()
    }
}
