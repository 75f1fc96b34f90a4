package imaging

/** Own-tree name for Glide's RecyclableBufferedInputStream, whose buffer comes from an ArrayPool. */
typealias BufferedImageStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
