// Stands in for the Moloco SDK's media caching result (...adrenderer.internal.media.i_2, an R8-renamed sealed
// class; Moloco is not served): h_2 is a success, any other result a failure.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

abstract class i_2
