package animation

/** How an animated value moves from one value to the next (a spring, a tween, ...); Compose's animation spec. */
typealias AnimSpec = androidx.compose.animation.core.FiniteAnimationSpec<Float>
