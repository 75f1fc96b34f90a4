/*
 * Stand-in for a Moloco SDK VAST model (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2,
 * R8-renamed; Moloco is not served): an HTML resource of a companion ad; a is the key its
 * rich-media view is registered under.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class q_2(@JvmField val a: String)
