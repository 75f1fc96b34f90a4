/*
 * Cache entry that holds a successful network load of recommend blocks; toString labels it Result.
 */
package app.classify.feed

import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.NetworkResult

data class LoadSuccess(
    val value: NetworkResult.Success<List<ClassifyRecommendBlock>>
) : CacheEntry() {
    override fun toString(): String = "Result(value=$value)"
}
