package app.dispatch2

/**
 * Own-tree name for a merged set of static helpers; checkState is Hilt's Preconditions.checkState.
 */
object AppComponent {
    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) {
        if (!expression) throw IllegalStateException(errorMessage)
    }

    /** Fires an ad's click tracking urls through its VAST tracker (a Moloco VastTracker call). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fireClickTracking(
        tracker: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.N0_2,
        urls: List<*>,
        buttons: List<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2>,
        services: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2,
        position: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2?,
    ) {
        tracker.a(urls as List<String>, buttons, services, position)
    }
}
