/* Stands in for Ktor's ClosedToken (io.ktor.utils.io.U_2, an R8-renamed class; not yet handed on to the served Ktor): the state
 * of a channel that was closed; cause is null when it closed normally. */
package io.ktor.utils.io;

public final class U_2 {
    public final Throwable cause;

    public U_2(Throwable cause) {
        this.cause = cause;
    }
}
