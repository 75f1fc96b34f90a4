package app.engine

/**
 * The uploader engine's switches. [stopped] ends the periodic upload cycle; it is read and written
 * under the lock of [getInstance].
 */
class Config private constructor() {
    companion object {
        private val INSTANCE = Config()

        @JvmStatic
        var stopped: Boolean = false

        @JvmStatic
        fun getInstance(): Config = INSTANCE
    }
}
