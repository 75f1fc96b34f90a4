// Stands in for BidMachine's install info (io.bidmachine.internal.InstallInfo; the BidMachine SDK is not
// served): the Play install referrer and its click/install times, stored under KEY as its log string.
package io.bidmachine.internal

class InstallInfo(
    val referrer: String?,
    val clickTimestampSeconds: Long,
    val installTimestampSeconds: Long,
) {
    fun isEmpty(): Boolean = referrer.isNullOrEmpty() && clickTimestampSeconds <= 0L && installTimestampSeconds <= 0L

    val logString: String
        get() = "referrer=${referrer.orEmpty()};click=$clickTimestampSeconds;install=$installTimestampSeconds"

    companion object {
        const val KEY = "install_info"
    }
}
