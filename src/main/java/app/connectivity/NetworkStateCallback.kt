package app.connectivity

import android.net.ConnectivityManager
import android.net.Network

/**
 * Callback receiving callbacks from ConnectivityManager
 * [onAvailable] when a network becomes available, sets [connected] to true
 * [onLost] when a network is lost, sets [connected] to false
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    val connected = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * Each event overwrites connected, so it holds whichever of available or lost arrived most
     * recently.
     */
    override fun onAvailable(network: Network) {
        connected.value = true
    }

    override fun onLost(network: Network) {
        connected.value = false
    }
}
