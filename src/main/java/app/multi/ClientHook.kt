package app.multi

import http.WebClient
import suspending.SuspendHandler

/** A point in a client's request pipeline a plugin can hook (Ktor's ClientHook): [install] puts the handler there. */
interface ClientHook {
    fun install(client: WebClient, handler: SuspendHandler)
}
