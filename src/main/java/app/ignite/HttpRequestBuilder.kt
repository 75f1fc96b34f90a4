package app.ignite

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

/**
 * The connection to the Ignite remote service of [servicePackage]; binding happens under [lock]
 * ([app.dispatch5.DispatchRunnable] kind 4), and [binder] holds the service while connected.
 */
class HttpRequestBuilder(
    @JvmField val context: Context?,
    @JvmField val servicePackage: String,
) : ServiceConnection {

    @JvmField
    val lock = Any()

    @JvmField
    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        synchronized(lock) { binder = service }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        synchronized(lock) { binder = null }
    }
}
