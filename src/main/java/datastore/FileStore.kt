package datastore

import java.io.File

/** The state a store's data is in; [FinalState] ends it for good. */
open class StoreState

/** The store is closed; reads fail with [error]. */
class FinalState(@JvmField val error: Throwable) : StoreState()

/** Holds a store's current state and swaps it atomically. */
class StateCell {
    @Volatile
    @JvmField
    var value: StoreState? = null

    /** Sets [newState] when the state is still [expected] or [expected] is null. */
    @Synchronized
    fun updateState(expected: StoreState?, newState: StoreState): Boolean {
        if (expected != null && value !== expected) return false
        value = newState
        return true
    }
}

/** A data store kept in one file; [activeFiles] holds the paths of the stores open now. */
class FileStore(private val produceFile: () -> File) {
    @JvmField
    val state = StateCell()

    private var file: File? = null

    fun storeFile(): File = file ?: produceFile().also { file = it }

    /** Registers this store's file as active; a file may back only one store at a time. */
    fun open() {
        val path = storeFile().absolutePath
        synchronized(activeFilesLock) {
            check(activeFiles.add(path)) { "There are multiple DataStores active for the same file: $path." }
        }
    }

    companion object {
        @JvmField
        val activeFiles = LinkedHashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
