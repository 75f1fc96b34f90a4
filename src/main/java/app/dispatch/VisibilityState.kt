package app.dispatch

/** The stages of an animated visibility change. */
enum class VisibilityState {
    PreEnter,
    Visible,
    PostExit,
}
