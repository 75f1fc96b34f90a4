package api

/** The receivers' background thread under the name MultiActionReceiver imports. */
typealias ApiServiceBase = service.ApiServiceBase
