package transformation

/** Own-tree name for Glide's MultiTransformation (applies the given transformations in order). */
typealias MultiTransformation<T> = com.bumptech.glide.load.MultiTransformation<T>
