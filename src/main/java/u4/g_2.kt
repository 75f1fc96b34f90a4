package u4

/** Own-tree name for Glide's MultiTransformation (applies the given transformations in order). */
typealias g_2<T> = com.bumptech.glide.load.MultiTransformation<T>
