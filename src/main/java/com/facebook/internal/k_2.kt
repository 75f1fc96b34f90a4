package com.facebook.internal

import android.os.Bundle

/**
 * Facebook's dialog parameter provider (an R8-renamed interface): [getParameters] gives the
 * parameters of the native dialog, [d] those of the legacy native dialog.
 */
interface k_2 {
    fun getParameters(): Bundle

    fun d(): Bundle
}
