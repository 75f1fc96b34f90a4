package store

import spec.MediaSpec

/** Keeps the media being read and the offset stored for it, in [state]. */
class OffsetStore(spec: MediaSpec) {
    @JvmField
    val state = State(spec)

    class State(@JvmField var spec: MediaSpec) {
        /** The offset saved so far (0 until one is stored). */
        @JvmField
        var storedOffset: Long = 0L
    }
}
