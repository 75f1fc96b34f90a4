package androidx.core.app

import android.app.NotificationManager

/**
 * Own-tree name for NotificationManagerCompat's API 24 helper: a(manager) is
 * areNotificationsEnabled().
 */
object l0_2 {
    @JvmStatic
    fun a(manager: NotificationManager): Boolean = manager.areNotificationsEnabled()
}
