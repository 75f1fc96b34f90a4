package app.dispatch4

import java.security.SecureRandom

/** Shared randomness of the playback components: [i] makes session ids. */
object C_2 {
    @JvmField
    val i: SecureRandom = SecureRandom()
}
