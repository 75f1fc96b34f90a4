package ads

/**
 * The scene whose ad is currently starting or on screen, by the scene id the app shows it under;
 * NONE while no scene ad is up.
 */
enum class AdScene(val sceneId: String) {
    NONE(""),
    SPLASH_COLD("splash_cold"),
    SPLASH_HOT("splash_hot"),
    INSTL_SLIDE("instl_slide"),
    INSTL_BACK("instl_back"),
    OTHER("");

    companion object {
        /** A scene id that is none of the app's own scenes maps to OTHER. */
        @JvmStatic
        fun of(sceneId: String?): AdScene =
            values().firstOrNull { it != NONE && it != OTHER && it.sceneId == sceneId } ?: OTHER
    }
}
