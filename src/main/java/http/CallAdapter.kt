package http

/** Own-tree name for Retrofit's CallAdapter. */
typealias CallAdapter = retrofit2.CallAdapter<Any?, Any>
