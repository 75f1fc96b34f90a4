package animation

/** A spring-driven animation: dampingRatio 1 is critically damped, stiffness in 1/s² (Compose's SpringSpec). */
typealias SpringSpec = androidx.compose.animation.core.SpringSpec<Float>
