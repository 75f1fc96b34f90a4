package recycling

import com.bumptech.glide.util.pool.FactoryPools

/**
 * Glide's FactoryPools.Resetter, by [kind]: items going back to a pool are left as they are (the empty
 * resetter). An instance also serves as a plain lock object (kind 4).
 */
class Resetter(@JvmField val kind: Int) : FactoryPools.Resetter<Any> {
    override fun reset(instance: Any) {}
}
