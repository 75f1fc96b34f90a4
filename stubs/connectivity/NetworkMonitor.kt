// Stands in for Coil's NetworkObserver (Coil is not in the build): whether the device is online, and
// [shutdown] to stop watching.
package connectivity

interface NetworkMonitor {
    fun isOnline(): Boolean

    fun shutdown()
}
