// Stands in for the Moloco SDK's VAST ad-controller contract (com.moloco.sdk.xenoss.sdkdevkit
// .android.adrenderer.internal.vast.render.ad.B_2; Moloco is not served). The app only names it as
// the owner of method references; no member is called.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface B_2
