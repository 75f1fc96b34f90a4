package animation

/** How an animated value moves from one value to the next (a spring, a tween, ...). */
interface AnimSpec
