package rc

/** Own-tree name for okhttp3.RequestBody. */
typealias I_2 = okhttp3.RequestBody
