package app.dispatch3

import android.content.Context
import com.appsflyer.internal.AFd1zSDK

/** AppsFlyer task steps the dispatchers run. */
object AppsFlyerTasks {
    /** Runs [action] once the AppsFlyer [task] has been handed over for [context]. */
    @JvmStatic
    fun b(owner: Any?, context: Context?, action: Runnable?, task: AFd1zSDK<*>?) {
        action?.run()
    }
}
