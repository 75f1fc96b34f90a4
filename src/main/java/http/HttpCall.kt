package http

/** Own-tree name for the Retrofit call a CallAdapter adapts. */
typealias HttpCall = retrofit2.Call<Any?>
