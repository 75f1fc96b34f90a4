// Stands in for BidMachine's storage space monitor (io.bidmachine.util.file.StorageSpaceMonitor; the
// BidMachine SDK is not served): reads the free space of a folder.
package io.bidmachine.util.file

import java.io.File

class StorageSpaceMonitor(private val directory: File) {

    /** The free share of the folder's volume now. */
    fun getStorageSpaceStat(): StorageSpaceStat {
        val total = directory.totalSpace
        val percent = if (total > 0L) (directory.usableSpace * 100L / total).toInt() else 0
        return StorageSpaceStat(directory.usableSpace, percent)
    }

    class StorageSpaceStat(val availableStorageSpace: Long, val availableStorageSpaceInPercent: Int)
}
