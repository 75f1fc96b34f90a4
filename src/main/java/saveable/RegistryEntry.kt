package saveable

/** What registering a value provider in a [SaveableRegistry] gives back (Compose's SaveableStateRegistry.Entry). */
interface RegistryEntry
