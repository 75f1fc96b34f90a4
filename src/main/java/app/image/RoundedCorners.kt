package app.image

/** Own-tree name for Glide's RoundedCorners (one radius in px). */
typealias RoundedCorners = com.bumptech.glide.load.resource.bitmap.RoundedCorners
