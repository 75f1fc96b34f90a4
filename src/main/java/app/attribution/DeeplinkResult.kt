package app.attribution

/**
 * Outcome of handing a deep link to [DeepLinkHelper.dispatch]. STORED and PENDING keep the link;
 * only IGNORED leaves it unhandled.
 */
enum class DeeplinkResult {
    /** Kept as the pending link and reported at once. */
    STORED,

    /** Kept as the pending link; its report waits until an event callback is set. */
    PENDING,

    /** Empty or not one of the app's links. */
    IGNORED
}
