/*
 * Describes a remote media file; size defaults to Long.MAX_VALUE and score to 0.0 when not given.
 */
package app.cache

import kotlin.time.Duration

private data class RemoteMediaFileInfo(
    val url: String,
    val pingTime: Duration,
    val contentType: String = "",
    val size: Long = Long.MAX_VALUE,
    val score: Double = 0.0,
)
