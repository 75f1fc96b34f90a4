package wb

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Own-tree name for glide-transformations' BlurTransformation(radius, sampling).
 */
class a_2(radius: Int, sampling: Int) : BlurTransformation(radius, sampling)
