/*
 * Stand-in for media3's LoadEventInfo (ExoPlayer internals, not served), under the name this tree
 * uses (source): a load task's id and timing. Only passed along by the code, no members read.
 */
package source

class LoadEventInfo(@JvmField val loadTaskId: Long = 0L, @JvmField val elapsedRealtimeMs: Long = 0L)
