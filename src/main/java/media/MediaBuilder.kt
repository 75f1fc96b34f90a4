package media

import android.os.Bundle

/**
 * Base of the share-media builders: the parameters bundle every media item carries.
 */
open class MediaBuilder(capacity: Int) {
    @JvmField
    var parameters: Any = Bundle(capacity)
}
