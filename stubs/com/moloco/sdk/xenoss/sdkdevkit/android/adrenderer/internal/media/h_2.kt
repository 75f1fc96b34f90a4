// Stands in for the Moloco SDK's successful media caching result (...adrenderer.internal.media.h_2, an R8-renamed
// class; Moloco is not served): a is the cached file.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

class h_2(@JvmField val a: File) : i_2()
