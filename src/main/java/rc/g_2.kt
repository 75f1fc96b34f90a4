package rc

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl

/**
 * OkHttp's CacheControl under its renamed name, built from the same thirteen fields as its constructor;
 * [toCacheControl] gives the OkHttp value (negative ages mean unset; the header text is rebuilt by OkHttp).
 */
class g_2(
    @JvmField val noCache: Boolean,
    @JvmField val noStore: Boolean,
    @JvmField val maxAgeSeconds: Int,
    @JvmField val sMaxAgeSeconds: Int,
    @JvmField val isPrivate: Boolean,
    @JvmField val isPublic: Boolean,
    @JvmField val mustRevalidate: Boolean,
    @JvmField val maxStaleSeconds: Int,
    @JvmField val minFreshSeconds: Int,
    @JvmField val onlyIfCached: Boolean,
    @JvmField val noTransform: Boolean,
    @JvmField val immutable: Boolean,
    @JvmField val headerValue: String?,
) {
    fun toCacheControl(): CacheControl {
        val builder = CacheControl.Builder()
        if (noCache) builder.noCache()
        if (noStore) builder.noStore()
        if (maxAgeSeconds >= 0) builder.maxAge(maxAgeSeconds, TimeUnit.SECONDS)
        if (maxStaleSeconds >= 0) builder.maxStale(maxStaleSeconds, TimeUnit.SECONDS)
        if (minFreshSeconds >= 0) builder.minFresh(minFreshSeconds, TimeUnit.SECONDS)
        if (onlyIfCached) builder.onlyIfCached()
        if (noTransform) builder.noTransform()
        if (immutable) builder.immutable()
        return builder.build()
    }
}
