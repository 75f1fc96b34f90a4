/*
 * Stand-in for Ktor's OutgoingContent (the Ktor client is not served), under the name this tree
 * uses (content.OutgoingBody): a request body with its own headers.
 */
package content

import headers.HeaderSet

open class OutgoingBody(@JvmField val headers: HeaderSet = HeaderSet())
