package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import android.app.Activity
import androidx.compose.runtime.Composer
import app.common.util.CommonUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2

/**
 * The restart block of the ad screen (CommonUtils.renderAdScreen): recomposes it with the same
 * arguments; bit 0 of changed is forced on as Compose does for a restarted group.
 */
class c_2(
    private val activity: Activity,
    private val ad: s_2,
    private val content: Function2<*, *, *>,
    private val adRenderer: t_2?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        CommonUtils.renderAdScreen(activity, ad, content, adRenderer, composer, changed or 1)
    }
}
