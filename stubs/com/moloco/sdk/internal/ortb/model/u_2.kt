// Stands in for the Moloco SDK's bid model (com.moloco.sdk.internal.ortb.model.u_2; Moloco is not served):
// a is the ad markup, c the event id (null if none), d the bid extension: its creative a (g the
// creative's extra data), its video c (a whether it is VAST, b the click settings with a whether it
// is clickable) and its data d.
package com.moloco.sdk.internal.ortb.model

class u_2(
    @JvmField val a: String,
    @JvmField val c: String?,
    @JvmField val d: Ext,
) {
    class Ext(
        @JvmField val a: Creative?,
        @JvmField val c: Video?,
        @JvmField val d: Any?,
    )

    class Creative(@JvmField val g: Any?)

    class Video(@JvmField val a: Boolean?, @JvmField val b: Click?)

    class Click(@JvmField val a: Boolean?)
}
