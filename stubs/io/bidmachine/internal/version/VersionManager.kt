// Stands in for BidMachine's version manager (io.bidmachine.internal.version.VersionManager; the BidMachine SDK is
// not served): a(previous, current) is the lazily built log line of a version change.
package io.bidmachine.internal.version

import io.bidmachine.util.version.Version

object VersionManager {
    @JvmStatic
    fun a(previous: Version, current: Version): String =
        if (current > previous) "SDK version updated from $previous to $current"
        else "SDK version changed from $previous to $current"
}
