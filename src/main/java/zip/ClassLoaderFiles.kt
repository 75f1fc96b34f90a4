package zip

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/** The files a class loader serves: its folders on [systemStore] and the jars it loads from. */
class ClassLoaderFiles(
    @JvmField val classLoader: ClassLoader,
    @JvmField val systemStore: FileSystem = FileSystem.SYSTEM,
) {
    companion object {
        /** The root every jar is read from. */
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}
