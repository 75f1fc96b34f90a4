package files

import okio.FileSystem
import okio.Path
import zip.ZipEntry

/** A zip file at [zipPath] on [container] with its central directory read into [entries]. */
class ZipArchive(
    @JvmField val zipPath: Path,
    @JvmField val container: FileSystem,
    @JvmField val entries: Map<Path, ZipEntry>,
) {
    /** The entry at [path], or null when the archive has none. */
    fun entry(path: Path): ZipEntry? = entries[path]

    /** The names of the entries right below [dir]. */
    fun list(dir: Path): List<Path> = entries.keys.filter { it.parent == dir }
}
