/*
 * Picks one of thirty branches by the index fixed at construction and returns its result on every
 * invoke, without caching. Indices 0 to 28 each have their own branch, where 27 yields Unit rather
 * than a call, and any other value, negative included, falls to the Month branch.
 */
package app.sdk

import com.inmobi.media.Pe
import com.inmobi.media.Tc
import com.inmobi.media.To
import com.inmobi.media.Vo
import com.inmobi.media.W9_2
import com.inmobi.media.Xg
import com.inmobi.media.Xi
import com.inmobi.media.eh
import com.inmobi.media.ej
import com.inmobi.media.fk
import com.inmobi.media.n4
import com.inmobi.media.nk
import com.inmobi.media.o9_2
import com.inmobi.media.pi
import com.inmobi.media.r6
import com.inmobi.media.s6

import nb.f_2

class SingletonSupplier(val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> Pe.h()
        1 -> Tc.a()
        2 -> To.a()
        3 -> Vo.a()
        4 -> W9_2.b()
        5 -> Xg.a()
        6 -> Xg.f()
        7 -> Xi.a()
        8 -> com.inmobi.media.e_2.a()
        9 -> eh.c()
        10 -> ej.a()
        11 -> ej.b()
        12 -> fk.a()
        13 -> n4.a()
        14 -> nk.c()
        15 -> o9_2.a()
        16 -> o9_2.c()
        17 -> pi.f()
        18 -> pi.y()
        19 -> pi.A()
        20 -> r6.a()
        21 -> s6.a()
        22 -> s6.c()
        23 -> s6.e()
        24 -> s6.b()
        25 -> s6.d()
        26 -> s6.f()
        27 -> Unit
        // Index 28 and the else branch both call ic.a_2, differing only in the type name and the
        // values array passed.
        28 -> ic.a_2("io.ktor.util.date.WeekDay", f_2.values())
        else -> ic.a_2("io.ktor.util.date.Month", nb.e_2.values())
    }
}
