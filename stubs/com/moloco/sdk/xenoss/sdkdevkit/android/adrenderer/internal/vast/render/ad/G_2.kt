// Stands in for the Moloco SDK's VAST playlist items (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.render.ad; Moloco is not served): G_2 is an item; C_2 a companion ad
// (its view model a), E_2 a linear ad (its view model a), D_2 a DEC end card, F_2 an MRAID part.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2

sealed interface G_2

class C_2(@JvmField val a: i_2) : G_2

class E_2(@JvmField val a: h_2) : G_2

class D_2 : G_2

class F_2 : G_2
