package D4

/** Own-tree name for Glide's CenterCrop transformation. */
typealias h_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
