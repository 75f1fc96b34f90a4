/*
 * Stand-in for a Moloco SDK ad-markup model (com.moloco.sdk.internal.ortb.model.D_2, R8-renamed;
 * Moloco is not served): the countdown timer of a rewarded ad. a is its text (null or empty: no
 * text), b draws it as a ring, c is its side in dp, e and f place it (0 start, 1 centre, 2 end,
 * horizontally and vertically), g and h are its background and foreground colours (Compose colour
 * values).
 */
package com.moloco.sdk.internal.ortb.model

class D_2(
    @JvmField val a: String? = null,
    @JvmField val b: Boolean = false,
    @JvmField val c: Float = 0f,
    @JvmField val e: Int = 2,
    @JvmField val f: Int = 0,
    @JvmField val g: Long = 0L,
    @JvmField val h: Long = 0L,
)
