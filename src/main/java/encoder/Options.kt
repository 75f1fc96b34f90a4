package encoder

/** Own-tree name for Glide's Options. */
typealias Options = com.bumptech.glide.load.Options
