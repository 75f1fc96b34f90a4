// Stands in for BidMachine's install info holder (io.bidmachine.InstallInfoProvider; the BidMachine SDK is
// not served): turns Play referrer details into InstallInfo and keeps the latest one.
package io.bidmachine

import com.android.installreferrer.api.ReferrerDetails
import io.bidmachine.internal.InstallInfo

class InstallInfoProvider {
    @Volatile
    var installInfo: InstallInfo? = null

    fun toInstallInfo(details: ReferrerDetails): InstallInfo =
        InstallInfo(
            details.installReferrer,
            details.referrerClickTimestampSeconds,
            details.installBeginTimestampSeconds,
        )
}
