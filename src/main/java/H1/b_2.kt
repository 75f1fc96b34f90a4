package H1

/** Own-tree name for androidx.interpolator's FastOutSlowInInterpolator. */
typealias b_2 = androidx.interpolator.view.animation.FastOutSlowInInterpolator
