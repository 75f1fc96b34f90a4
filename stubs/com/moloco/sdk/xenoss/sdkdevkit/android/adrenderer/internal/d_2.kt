/*
 * Stand-in for a Moloco SDK renderer view (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2,
 * R8-renamed; Moloco is not served): the view that shows a rich-media (HTML) ad, placed in a
 * composition through an Android view host.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import android.widget.FrameLayout

open class d_2(context: Context) : FrameLayout(context)
