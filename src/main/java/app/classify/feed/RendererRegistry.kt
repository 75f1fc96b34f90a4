/*
 * Holds a fixed, ordered list of ten style binders built with arguments 1 through 8, then 0, then
 * 9, so a binder's index does not match its argument.
 */
package app.classify.feed

import app.classify.callback.RecommendStyleBinder

/**
 * Ordered list of [RecommendStyleBinder] instances.
 */
class RendererRegistry {
    val renderers: List<RecommendStyleBinder> = listOf(
        RecommendStyleBinder(1),
        RecommendStyleBinder(2),
        RecommendStyleBinder(3),
        RecommendStyleBinder(4),
        RecommendStyleBinder(5),
        RecommendStyleBinder(6),
        RecommendStyleBinder(7),
        RecommendStyleBinder(8),
        RecommendStyleBinder(0),
        RecommendStyleBinder(9)
    )
}
