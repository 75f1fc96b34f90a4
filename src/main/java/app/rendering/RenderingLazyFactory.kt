/*
 * Produces one object per call, chosen by type: 0 gives a new c_2 with a RenderingClickListener(0)
 * attached, 1 a new b_2, 2 a repository built from the media file cache manager, and any other
 * value that manager itself. Nothing is cached here between calls.
 */
package app.rendering

import android.content.Context
import io.bidmachine.internal.BidMachineAssetCacheInitializer
import io.bidmachine.rendering.Rendering
import io.bidmachine.rendering.internal.view.privacy.b_2
import io.bidmachine.rendering.internal.view.privacy.c_2

class RenderingLazyFactory(val context: Context, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> c_2(context).apply { setOnClickListener(RenderingClickListener(0)) }
        1 -> b_2(context)
        2 -> Rendering.createRepository(BidMachineAssetCacheInitializer.getMediaFileCacheManager(context))
        else -> BidMachineAssetCacheInitializer.getMediaFileCacheManager(context)
    }
}
