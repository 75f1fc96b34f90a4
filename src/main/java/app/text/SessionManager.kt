package app.text

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi
import util.NetworkCallbackHelper

/**
 * Telephony display-info callback of [MultiActionReceiver] kind 1 (SDK 31+): an LTE network shown
 * as 5G (NR non-standalone) is reported as 10, any other as 4G (5).
 */
@RequiresApi(Build.VERSION_CODES.S)
class SessionManager(
    private val helper: NetworkCallbackHelper,
    private val kind: Int,
) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {

    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        val override = telephonyDisplayInfo.overrideNetworkType
        val nrNonStandalone = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ||
            override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO
        NetworkCallbackHelper.updateNetworkType(helper, if (nrNonStandalone) 10 else 5)
    }
}
