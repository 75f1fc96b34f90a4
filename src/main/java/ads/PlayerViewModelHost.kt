package ads

import org.json.JSONObject

/** A playing screen that describes what is on screen for the hot-start ad's event extra. */
interface PlayerViewModelHost {
    fun buildHotStartAdEventExtra(): JSONObject
}
