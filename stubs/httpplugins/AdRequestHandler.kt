// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: HttpClientPlugin: [prepare] builds the plugin from its configuration block, [install] puts it
// on a client, [getKey] names it.
package httpplugins

import http.WebClient
import plugins.PluginKey

interface AdRequestHandler {
    fun getKey(): PluginKey

    fun prepare(block: (Any?) -> Unit): Any

    fun install(plugin: Any, scope: WebClient)
}
