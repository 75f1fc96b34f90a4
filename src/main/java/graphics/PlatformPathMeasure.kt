package graphics

import android.graphics.PathMeasure

/** Measures a [PlatformPath] through an Android [PathMeasure]. */
class PlatformPathMeasure(@JvmField val internalMeasure: PathMeasure) {

    /** Appends the part of the measured path between [start] and [stop] to [destination]. */
    fun getSegment(start: Float, stop: Float, destination: PlatformPath, startWithMoveTo: Boolean = true): Boolean =
        internalMeasure.getSegment(start, stop, destination.internalPath, startWithMoveTo)
}
