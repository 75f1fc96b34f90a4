/*
 * Stand-in for media3's MediaLoadData (ExoPlayer internals, not served), under the name this tree
 * uses (source): what a load delivered. Only passed along by the code, no members read.
 */
package source

class MediaLoadData(@JvmField val dataType: Int = 0, @JvmField val trackType: Int = -1)
