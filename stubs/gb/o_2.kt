/*
 * Stand-in for Ktor's HeadersBuilder (gb.o_2, an R8-renamed class; not yet handed on to the served Ktor): the
 * headers of a request being built; d(name, value) appends a value under a name.
 */
package gb

open class o_2 {
    @JvmField
    val a = LinkedHashMap<String, MutableList<String>>()

    fun d(name: String, value: String) {
        a.getOrPut(name) { ArrayList() }.add(value)
    }
}
