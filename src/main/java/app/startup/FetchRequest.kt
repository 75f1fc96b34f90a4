/*
 * Forwards to the API's fetch call and returns its result unchanged.
 */
package app.startup

import app.api.ApiService

internal suspend fun fetchRequest(api: ApiService) = api.fetch()
