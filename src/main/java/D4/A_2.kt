package D4

/** Own-tree name for Glide's RoundedCorners (one radius in px). */
typealias A_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
