/*
 * Holds a topics list and compares holders by size plus distinct elements, so element order does
 * not matter.
 */
package app.topics

import com.google.android.gms.internal.ads.zzgvz
import java.util.Objects

class TopicsHolder
constructor (topics: zzgvz) {
    val topics: List<*>

    init {
        this.topics = topics
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is TopicsHolder)) {
            return false
        }
        // Example: [a, a, b] equals [a, b, b] because both sizes are 3 and the sets match, while
        // [a, a] differs from [a, b].
        return this.topics.size == other.topics.size && HashSet(this.topics).equals(HashSet(other.topics))
    }

    override fun hashCode(): Int {
        return Objects.hash(this.topics)
    }

    override fun toString(): String {
        return "Topics=" + this.topics
    }
}
