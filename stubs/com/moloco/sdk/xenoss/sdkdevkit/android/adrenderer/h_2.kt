// Stands in for the Moloco SDK's MRAID ad-error listener contract (com.moloco.sdk.xenoss.sdkdevkit
// .android.adrenderer.h_2, an R8-renamed type; Moloco is not served). The app only binds method
// references to it; no member is called.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

open class h_2
