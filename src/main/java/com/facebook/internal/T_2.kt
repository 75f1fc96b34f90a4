package com.facebook.internal

/** Own-tree name for Facebook's ServerProtocol; [g] is the dialog host. */
object T_2 {
    @JvmStatic
    fun g(): String = ServerProtocol.getDialogAuthority()
}
