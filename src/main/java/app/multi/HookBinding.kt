package app.multi

/** A hook a plugin body added, with the handler to install it with (Ktor's HookHandler). */
class HookBinding(@JvmField val hook: ClientHook, @JvmField val handler: Any)
