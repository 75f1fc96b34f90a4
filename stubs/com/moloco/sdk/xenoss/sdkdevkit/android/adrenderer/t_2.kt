// Stands in for the Moloco SDK's ad renderer type (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2;
// Moloco is not served): what an ad screen is handed to draw the ad's overlay.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface t_2
