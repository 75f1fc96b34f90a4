package keyframes

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation
import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.value.Keyframe

/** Lottie's ShapeKeyframeAnimation made from a mask path's keyframes: the path animated over them. */
@Suppress("UNCHECKED_CAST")
class PathKeyframes(keyframes: List<*>) : ShapeKeyframeAnimation(keyframes as List<Keyframe<ShapeData>>)
