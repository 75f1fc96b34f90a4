package app.image

/** Own-tree name for Glide's CenterCrop transformation. */
typealias CenterCropTransform = com.bumptech.glide.load.resource.bitmap.CenterCrop
