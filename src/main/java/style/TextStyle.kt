package style

/**
 * The outline style a layer is drawn with; [DensityStyleUpdater][app.ui.style.DensityStyleUpdater]
 * hands one to a [TextStyleScope].
 */
open class TextStyle
