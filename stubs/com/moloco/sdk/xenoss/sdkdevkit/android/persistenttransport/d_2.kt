/*
 * Stand-in for an R8-merged lambda class of the Moloco SDK (Moloco is not served): d_2(kind) is a
 * factory; kinds 2 and 3 make the empty lists a header parser collects its values and parameters
 * in.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

class d_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2, 3 -> ArrayList<Any?>()
        else -> null
    }
}
