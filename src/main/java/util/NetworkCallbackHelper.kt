package util

/**
 * Keeps the current network type (0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 cellular
 * other, 7 ethernet, 8 other, 9 5G SA, 10 5G NSA) that [app.text.MultiActionReceiver] works out.
 */
class NetworkCallbackHelper {

    @Volatile
    var networkType: Int = 0
        private set

    companion object {
        @JvmStatic
        fun updateNetworkType(helper: NetworkCallbackHelper, networkType: Int) {
            helper.networkType = networkType
        }
    }
}
