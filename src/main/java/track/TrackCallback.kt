package track

import android.app.Application
import dagger.hilt.android.internal.managers.ComponentSupplier
import di.AppComponentImpl

/**
 * Supplies the application's singleton component to its component manager; the manager calls
 * get() once, on first use.
 */
class TrackCallback(
    private val app: Application,
    private val kind: Int,
) : ComponentSupplier {
    override fun get(): Any = AppComponentImpl(AppComponentImpl.ContextModule(app))
}
