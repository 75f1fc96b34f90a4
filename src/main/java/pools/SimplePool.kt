package pools

import androidx.core.util.Pools

/** androidx.core's simple object pool under the name the code uses: holds up to maxPoolSize released instances. */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pools.SimplePool<T>(maxPoolSize)
