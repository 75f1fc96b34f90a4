/*
 * Stand-in for a media3 media-source list entry (ExoPlayer internals, not served), under the name
 * this tree uses (app.dispatch1): holds the event listener its events go to.
 */
package app.dispatch1

class SourceHolder(@JvmField val eventListener: Any?)
