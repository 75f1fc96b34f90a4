package app.viewmodel

/**
 * One-off feedback screen event: a [Message] to show, or [Success] after the submit.
 */
sealed interface UiMessage
