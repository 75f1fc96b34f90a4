/*
 * Carries a plain text UI message, used for errors and notices.
 */
package app.viewmodel

data class Message(val value: String) : UiMessage
