package http

/** Own-tree name for Retrofit's Callback. */
typealias Callback = retrofit2.Callback<Any?>
