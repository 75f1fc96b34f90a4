/*
 * Pairs a normalized language code with the label shown for it.
 */
package app.viewmodel

data class LanguageOption(val code: String, val label: String)
