package com.facebook.internal

import java.util.UUID

/** Facebook's app call (an R8-renamed class): one dialog call, known by its id [a]. */
class a_2 @JvmOverloads constructor(private val callId: UUID = UUID.randomUUID()) {
    /** The call id. */
    fun a(): UUID = callId
}
