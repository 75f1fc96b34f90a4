/*
 * Carries the text of a successful submit as a UI event.
 */
package app.viewmodel

data class Success(val value: String) : UiMessage
