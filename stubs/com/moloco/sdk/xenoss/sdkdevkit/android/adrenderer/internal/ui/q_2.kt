// Stands in for the Moloco SDK's ad view-state tracker type (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.ui.q_2; Moloco is not served). r_2 is its implementation.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

interface q_2
