package values

/** Collects string values by name; [appendAll] adds every value under the name, keeping order. */
class ValuesBuilder {
    val values = LinkedHashMap<String, MutableList<String>>()

    fun appendAll(name: String, values: List<String>) {
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }
}
