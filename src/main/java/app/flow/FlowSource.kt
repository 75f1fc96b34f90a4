package app.flow

import kotlinx.coroutines.flow.Flow

/** Something that exposes a [flow] of values to be gathered into a list. */
class FlowSource(@JvmField val flow: Flow<Any?>)
