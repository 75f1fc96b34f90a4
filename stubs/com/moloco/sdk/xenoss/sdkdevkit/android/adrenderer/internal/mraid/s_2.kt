// Stands in for the Moloco SDK's MRAID controller contract (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.mraid.s_2; Moloco is not served); the app only names it as a method owner.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

interface s_2
