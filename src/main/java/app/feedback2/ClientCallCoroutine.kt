/*
 * Private extension returning ApiService.getFeedbackTypes's result unchanged.
 */
package app.feedback2

import app.api.ApiService

private suspend fun ApiService.clientCall() =
    getFeedbackTypes()
