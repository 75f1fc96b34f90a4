package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The composition locals an emitted layout node takes over from the composition. */
data class NodeLocals(
    @JvmField val density: Density,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val viewConfiguration: ViewConfiguration,
)

/** Reads the locals that emitted layout nodes take at the composer's current position. */
@OptIn(InternalComposeApi::class)
fun Composer.currentLocals(): NodeLocals =
    NodeLocals(consume(LocalDensity), consume(LocalLayoutDirection), consume(LocalViewConfiguration))
