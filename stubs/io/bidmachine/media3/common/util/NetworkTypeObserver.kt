// Stands in for the media3 NetworkTypeObserver that BidMachine bundles (io.bidmachine.media3.common.util
// .NetworkTypeObserver; the BidMachine SDK is not served): a(observer, context) registers a connectivity
// receiver whose broadcasts are handled on backgroundExecutor.
package io.bidmachine.media3.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class NetworkTypeObserver {

    @JvmField
    val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()

    @Volatile
    var networkType: Int = 0
        private set

    /** 1 offline, 2 wifi, 5 mobile, 7 ethernet, 8 any other connected network. */
    fun handleConnectivityActionBroadcast(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        @Suppress("DEPRECATION")
        networkType = when {
            info == null || !info.isConnected -> 1
            info.type == ConnectivityManager.TYPE_WIFI -> 2
            info.type == ConnectivityManager.TYPE_MOBILE -> 5
            info.type == ConnectivityManager.TYPE_ETHERNET -> 7
            else -> 8
        }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun a(observer: NetworkTypeObserver, context: Context) {
            context.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(receiverContext: Context, intent: Intent) {
                        observer.backgroundExecutor.execute { observer.handleConnectivityActionBroadcast(receiverContext) }
                    }
                },
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            )
        }
    }
}
