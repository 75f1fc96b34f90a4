/*
 * Cleans up after a recharge sheet is dismissed. It calls b(null) on both subscriptions, detaches
 * the scroll listener and resets the switch-ad count. It may post playback and records a close
 * operation for the click event.
 */
package app.player

import Wb.B0_2
import Wb.b
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenritro.drama.app.module_player.PlayerActivity
import android.content.DialogInterface

class RechargeSheetDismissListener(
    val firstSubscription: B0_2,
    val secondSubscription: B0_2,
    val recyclerView: RecyclerView,
    val scrollListener: ExposureScrollListener,
    val activity: PlayerActivity,
    val dialog: BottomSheetDialog,
    val restorePager: Boolean
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        firstSubscription.b(null)
        secondSubscription.b(null)
        recyclerView.removeOnScrollListener(scrollListener)
        activity.episodeSwitchAdCount = 0
        // The identity check leaves a different sheet held by the activity in place.
        if (activity.rechargeSheet === dialog) {
            activity.rechargeSheet = null
        }
        // Playback restarts only if restore was requested, resume-after-ad is set, the activity is
        // resumed and the current episode is unlocked.
        if (restorePager &&
            activity.resumeAfterSwitchAd &&
            activity.isResumed &&
            !activity.isCurrentLocked()
        ) {
            activity.viewPager.post(PlayerTaskRunnable(activity, 1))
        }
        activity.addEventProperties(
            "RechargePanelClick",
            mapOf("operation_type" to "关闭支付面板")
        )
    }

}
