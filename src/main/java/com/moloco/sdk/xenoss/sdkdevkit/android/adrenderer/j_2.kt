package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

/** Own-tree name for Glide's ArrayPool; [c] takes an array of at least size from the pool (ArrayPool.get). */
interface j_2 : ArrayPool {
    fun c(arrayClass: Class<*>, size: Int): Any = get(size, arrayClass)

    /** Hands an array back to the pool (ArrayPool.put). */
    fun g(array: Any) = put(array)
}
