package http

/** Own-tree name for Retrofit's Call. */
typealias Call = retrofit2.Call<Any?>
