package http

/** Own-tree name for Retrofit's Response. */
typealias Response = retrofit2.Response<Any?>
