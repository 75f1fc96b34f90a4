package netcallbacks

import android.net.ConnectivityManager
import android.net.Network
import app.multi.MixedHelper

/**
 * A network callback whose target depends on [kind]. Kind 2: tells its MixedHelper network monitor (kind 10)
 * that a network came or went, so the online state is worked out again.
 */
class NetworkStateCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (kind == 2) {
            MixedHelper.updateNetworkState(owner as MixedHelper, network, true)
        }
    }

    override fun onLost(network: Network) {
        if (kind == 2) {
            MixedHelper.updateNetworkState(owner as MixedHelper, network, false)
        }
    }
}
