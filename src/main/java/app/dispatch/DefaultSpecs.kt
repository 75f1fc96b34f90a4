package app.dispatch

import animation.AnimSpec
import animation.SpringSpec

/** Animation specs used when a transition gives none. */
object DefaultSpecs {
    /** A critically damped spring of medium-low stiffness. */
    @JvmField
    val fadeSpec: AnimSpec = SpringSpec(1f, 400f)
}
