/*
 * Keeps a base class and exposes c.value as its descriptor, where c is built from B8.a_2(this, 26)
 * with p_2.PUBLICATION. toString names the base class.
 */
package app.drama.util

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.collections.M_2
import kotlin.reflect.KClass
import yb.m
import yb.o_2
import yb.p_2

class e_2(
  @JvmField val baseClass: KClass<*>
) : mc.b_2() {
  @JvmField
  val b: M_2 = M_2.X

  @JvmField
  val c: m = o_2.a(p_2.PUBLICATION, B8.a_2(this, 26))

  override val descriptor: SerialDescriptor
    get() = c.value as SerialDescriptor

  override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
