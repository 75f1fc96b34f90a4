package app.network

/** The app's API under the name the language screen imports: the one [app.api.ApiService]. */
typealias ApiService = app.api.ApiService
