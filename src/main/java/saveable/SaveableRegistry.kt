package saveable

/** Compose's SaveableStateRegistry: the value providers registered under each key. */
class SaveableRegistry {
    @JvmField
    val valueProviders: MutableMap<String, MutableList<() -> Any?>> = LinkedHashMap()
}
