package runtime

import androidx.compose.runtime.Composer

/** Wraps the composer for the skippable update block of an emitted node. */
class SkippableUpdate(@JvmField val composer: Composer)
