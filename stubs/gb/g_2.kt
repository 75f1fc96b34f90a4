/*
 * Stand-in for Ktor's ContentType (gb.g_2, an R8-renamed class; not yet handed on to the served Ktor): a media type
 * with its parameters. g0 is the wildcard type any content matches.
 */
package gb

class g_2(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c: List<Any?> = emptyList(),
) {
    override fun toString(): String = "$a/$b"

    companion object {
        @JvmField
        val g0 = g_2("*", "*")
    }
}
