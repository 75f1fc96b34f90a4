package animation

/** A spring-driven animation: [dampingRatio] 1 is critically damped, [stiffness] in 1/s². */
data class SpringSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
) : AnimSpec
