// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: AttributeKey, the key a client plugin is stored under.
package plugins

import typeinfo.BodyType

data class PluginKey(val name: String, val type: BodyType) {
    override fun equals(other: Any?): Boolean = other is PluginKey && other.name == name

    override fun hashCode(): Int = name.hashCode()
}
