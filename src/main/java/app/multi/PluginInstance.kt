package app.multi

import plugins.PluginKey

/**
 * A client plugin made by a MixedHelper of kind 0 (Ktor's ClientPluginInstance): its key, configuration and
 * body; [onClose] is what the body asked to run when the client closes.
 */
class PluginInstance(
    @JvmField val key: PluginKey,
    @JvmField val config: Any?,
    @JvmField val body: (Any?) -> Any?
) {
    @JvmField
    var onClose: () -> Unit = {}
}
