/*
 * Creates four shared companion fields once, in the static initializer. Each pairs a numbered
 * factory with one of two wrappers, chosen by the same flag.
 */
package app.drama.util

import E3.s_2
import mc.c0_2
import mc.m
import mc.o0_2

abstract class h_2 {

	companion object {
		@JvmField
		val a: o0_2

		@JvmField
		val b: o0_2

		@JvmField
		val c: c0_2

		@JvmField
		val d: c0_2

		init {
			// m.a selects which of the two cache implementations is used
			val firstFactory = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.b_2(20)
			// Read once, so all four fields take the same branch.
			val cacheFlag = m.a
			a = if (cacheFlag) E3.e_2(firstFactory) else e7.b_2(firstFactory)
			val secondFactory = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.b_2(21)
			b = if (cacheFlag) E3.e_2(secondFactory) else e7.b_2(secondFactory)
			val thirdFactory = Cb.b_2(19)
			c = if (cacheFlag) s_2(thirdFactory) else i4.c_2(thirdFactory)
			val fourthFactory = Cb.b_2(20)
			d = if (cacheFlag) s_2(fourthFactory) else i4.c_2(fourthFactory)
		}
	}
}
