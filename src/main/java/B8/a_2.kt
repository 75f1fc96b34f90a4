package B8

import app.drama.util.d_2
import app.drama.util.e_2
import kotlinx.serialization.descriptors.PolymorphicKind

// No-argument callback whose behaviour is chosen by kind; receiver is the captured value.
class a_2(@JvmField val receiver: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // The descriptor of a PolymorphicSerializer: an open polymorphic kind whose elements
        // ("type" and "value") are added by d_2 kind 0.
        26 -> k7.h_2.o("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, arrayOf(), d_2(receiver as e_2, 0))
        else -> throw IllegalArgumentException("a_2: no callback of kind $kind")
    }
}
