package composition

/** The entries recorded for the groups of a composition, in slot order. */
class GroupIndex(@JvmField val entries: List<Any?>)

/** One recorded entry: the group [key] and the data it was recorded with. */
class KeyedEntry(@JvmField val key: Any, @JvmField val data: Any?)

/** A key made of two parts that compares by both. */
data class JoinedKey(val left: Any?, val right: Any?)
