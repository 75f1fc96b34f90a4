package api

/** The app's API under the name the purchase and session code import: the one [app.api.ApiService]. */
typealias ApiService = app.api.ApiService
