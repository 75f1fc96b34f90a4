package app.multi

import http.WebClient
import plugins.PluginKey

/**
 * What a plugin body runs against while it is installed (Ktor's ClientPluginBuilder): the plugin's key, the
 * client, its configuration, the hooks the body adds and what it wants run on close.
 */
class PluginSetup(@JvmField val key: PluginKey, @JvmField val client: WebClient, @JvmField val config: Any?) {
    @JvmField
    val hooks = ArrayList<HookBinding>()

    @JvmField
    var onClose: () -> Unit = {}
}
