/*
 * Stand-ins for the Moloco SDK's VAST ad events (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
 * .internal.vast.render.ad; Moloco is not served): e_2 is an event; c_2 the plain playback events,
 * b_2 the click event, d_2 an event carrying a value, a_2 the ad being rendered.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface e_2

enum class c_2 : e_2 { a, b, c, d, e, f, g, h }

enum class b_2 : e_2 { a }

data class d_2(@JvmField val a: Any?) : e_2

class a_2(@JvmField val adm: String?)
