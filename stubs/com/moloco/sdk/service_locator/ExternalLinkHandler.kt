// Stands in for the Moloco SDK's external link handler (com.moloco.sdk.service_locator.externalLinkHandler;
// Moloco is not served): open(url) records the url asked for, oldest first; no browser is started.
package com.moloco.sdk.service_locator

class ExternalLinkHandler {
    @JvmField val opened: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun open(url: String) {
        opened.add(url)
    }
}

private val sharedLinkHandler = ExternalLinkHandler()

/** The shared link handler. */
fun externalLinkHandler(): ExternalLinkHandler = sharedLinkHandler
