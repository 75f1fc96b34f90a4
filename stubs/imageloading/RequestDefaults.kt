// Stands in for Coil's DefaultRequestOptions (Coil is not in the build): the settings a request takes
// when it sets none (DEFAULT: crossfade off, memory, disk and network caches read and written).
package imageloading

data class RequestDefaults(
    val crossfadeMillis: Int = 0,
    val memoryCacheEnabled: Boolean = true,
    val diskCacheEnabled: Boolean = true,
    val networkCacheEnabled: Boolean = true
) {
    companion object {
        @JvmField
        val DEFAULT = RequestDefaults()
    }
}
