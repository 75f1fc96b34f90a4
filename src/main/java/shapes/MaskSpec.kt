package shapes

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatableShapeValue
import com.airbnb.lottie.model.content.Mask

/** A Lottie layer mask: its path and opacity animations. */
class MaskSpec(@JvmField val mask: Mask) {
    val path: AnimatableShapeValue
        get() = mask.maskPath

    val opacity: AnimatableIntegerValue
        get() = mask.opacity
}
