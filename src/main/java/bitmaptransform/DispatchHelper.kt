package bitmaptransform

/** Own-tree name for Glide's RoundedCorners (one radius in px). */
typealias DispatchHelper = com.bumptech.glide.load.resource.bitmap.RoundedCorners
