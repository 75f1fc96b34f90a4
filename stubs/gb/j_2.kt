/*
 * Stand-in for Ktor's HeaderValue (gb.j_2, an R8-renamed class; not yet handed on to the served Ktor): one
 * comma-separated value of a header and the parameters that follow it.
 */
package gb

class j_2(
    @JvmField val a: String,
    @JvmField val b: List<Any?> = emptyList(),
)
