package bitmap

/** Own-tree name for Glide's RoundedCorners (one radius in px). */
typealias RoundedCornersTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
