/*
 * Value wrapper around a class-keyed map whose equality, hash and text all come from the map;
 * EMPTY wraps no entries.
 */
package app.result

internal class Tags(private val tags: Map<Class<*>, *>) {

    override fun equals(other: Any?) = this === other || other is Tags && this.tags == other.tags
    override fun hashCode() = tags.hashCode()
    override fun toString() = "Tags(tags=$tags)"

    companion object {
        val EMPTY = Tags(emptyMap<Class<*>, Any?>())
    }
}
