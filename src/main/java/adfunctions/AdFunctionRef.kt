package adfunctions

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
import kotlin.jvm.internal.FunctionReferenceImpl

/** The reference ad::goNextAdPartOrDismissAd (s_2.g) an ad screen hands to its back handler. */
class AdFunctionRef(ad: s_2) :
    FunctionReferenceImpl(0, ad, s_2::class.java, "goNextAdPartOrDismissAd", "g()V", 0),
    () -> Any? {
    override fun invoke(): Any? {
        (boundReceiver as s_2).g()
        return Unit
    }
}
