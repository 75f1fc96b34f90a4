package app.dimension

/**
 * One side of an image size: a pixel count, or the original size of the image.
 */
abstract class MaxDimensionSize
