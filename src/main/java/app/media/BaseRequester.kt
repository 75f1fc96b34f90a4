package app.media

/**
 * A media request's buffers: its sample [queues] and the holder of its extractor. Releasing it
 * ([app.dispatch5.DispatchRunnable] kind 3) resets every queue, releases their sessions once, and
 * releases the extractor.
 */
class BaseRequester(
    @JvmField val queues: List<SampleQueue>,
    @JvmField val extractorHolder: Any?,
) {
    /** A session a queue holds, released with the queue's dispatcher. */
    fun interface Session {
        fun release(dispatcher: Any?)
    }

    /** A buffer of samples read from the extractor. */
    class SampleQueue(@JvmField val dispatcher: Any?) {
        @JvmField
        var session: Session? = null

        @JvmField
        var sessionSource: Any? = null

        @JvmField
        val samples = ArrayList<Any>()

        /** Drops the buffered samples; [resetUpstreamFormat] also drops the source the session came from. */
        fun reset(resetUpstreamFormat: Boolean) {
            samples.clear()
            if (resetUpstreamFormat) {
                sessionSource = null
            }
        }
    }
}
