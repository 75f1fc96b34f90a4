package lib.http

/** An HTTP client engine as its client closes it (Ktor's HttpClientEngine). */
typealias ClosableEngine = io.ktor.client.engine.HttpClientEngine
