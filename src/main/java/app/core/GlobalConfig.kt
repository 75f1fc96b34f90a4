package app.core

import java.util.Random

/**
 * Process-wide settings; random() is the one source the app's sampling draws from.
 */
class GlobalConfig private constructor() {

    private val random = Random()

    fun random(): Random = random

    companion object {
        @JvmField
        val instance = GlobalConfig()
    }
}
