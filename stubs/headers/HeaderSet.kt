/*
 * Stand-ins for Ktor's Headers and HeadersBuilder (not yet handed on to the served Ktor client), under the names
 * this tree uses (headers): names to their values, case-insensitively; appendAll adds every value
 * of another set after the ones already held.
 */
package headers

import java.util.TreeMap

open class HeaderSet(values: Map<String, List<String>> = emptyMap()) {
    protected val values: MutableMap<String, MutableList<String>> = TreeMap(String.CASE_INSENSITIVE_ORDER)

    init {
        values.forEach { (name, list) -> this.values.getOrPut(name) { ArrayList() }.addAll(list) }
    }

    fun getAll(name: String): List<String>? = values[name]

    fun entries(): Set<Map.Entry<String, List<String>>> = values.entries
}

class HeaderSetBuilder : HeaderSet() {
    fun append(name: String, value: String) {
        values.getOrPut(name) { ArrayList() }.add(value)
    }

    fun appendAll(other: HeaderSet) {
        other.entries().forEach { (name, list) -> list.forEach { append(name, it) } }
    }

    fun build(): HeaderSet = HeaderSet(values)
}
