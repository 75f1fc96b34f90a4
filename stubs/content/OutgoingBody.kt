/*
 * Stand-in for Ktor's OutgoingContent (not yet handed on to the served Ktor client), under the name this tree
 * uses (content.OutgoingBody): a request body with its own headers.
 */
package content

import headers.HeaderSet

open class OutgoingBody(@JvmField val headers: HeaderSet = HeaderSet())
