/*
 * Reports a language switch to the server and, when AfLogger.isDebug is set, logs a confirmation;
 * any exception is caught and logged as an error, never thrown.
 */
package app.viewmodel

import android.util.Log
import app.log.AfLogger

suspend fun LanguageViewModel.reportLanguageSwitchJob(languageCode: String) {
        try {
            val request = mapOf("lang_code" to languageCode)
            apiService.reportLanguage(request)
            val message = "Language switch reported: $languageCode"
            if (AfLogger.isDebug) {
                if (message.length <= 4000) {
                    Log.println(Log.DEBUG, LanguageViewModel.TAG, message)
                } else {
                    // Long messages are logged in chunks of at most 4000 characters
                    var start = 0
                    while (start < message.length) {
                        // The end is clamped to the message length, so a 9000-character message
                        // prints as pieces of 4000, 4000 and 1000.
                        val end = minOf(start + 4000, message.length)
                        Log.println(Log.DEBUG, LanguageViewModel.TAG, message.substring(start, end))
                        start = end
                    }
                }
            }
        } catch (e: Exception) {
            AfLogger.e(LanguageViewModel.TAG, "Failed to report language switch: ${e.message}", null)
        }
    }
