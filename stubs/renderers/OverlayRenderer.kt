// Stands in for the Moloco SDK's overlay renderer (renderers.OverlayRenderer, a renamed class; Moloco is
// not served): what is drawn over an ad around its close button; this one draws nothing.
package renderers

open class OverlayRenderer
