// Stands in for the Moloco SDK's parsed VAST document (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer
// .internal.vast.m; Moloco is not served): c holds the creative groups, each a list of creatives.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class m(@JvmField val c: List<List<Any?>>?)
