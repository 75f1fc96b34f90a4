package http.logging

/** How much of each call [HttpLogInterceptor] logs (OkHttp's HttpLoggingInterceptor.Level). */
enum class LogLevel { NONE, BASIC, HEADERS, BODY }
