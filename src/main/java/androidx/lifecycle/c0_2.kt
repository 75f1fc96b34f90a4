package androidx.lifecycle

/**
 * ServiceLifecycleDispatcher's DispatchRunnable: hands one lifecycle event to the registry, once, however
 * often it is run.
 */
class c0_2(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}
