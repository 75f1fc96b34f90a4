package androidx.core.app

import android.app.NotificationManager
import android.content.Context

/**
 * Own-tree name for androidx.core's NotificationManagerCompat.from(context): [b] is the system
 * notification manager it wraps.
 */
class q0_2(context: Context) {
    @JvmField
    val b: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
