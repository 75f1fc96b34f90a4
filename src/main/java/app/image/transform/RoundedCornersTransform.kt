package app.image.transform

/** Own-tree name for Glide's GranularRoundedCorners (top-left, top-right, bottom-right, bottom-left radii in px). */
typealias RoundedCornersTransform = com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
