/*
 * Runs SearchStateCollector for the search activity inside the block given to X_2.m, passing null.
 */
package app.drama.exposure

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_search.SearchActivity

/**
 * SearchLifecycleCollector - 搜索生命周期处理
 */
suspend fun SearchLifecycleCollector(activity: SearchActivity) {
    X_2.m(activity) {
        SearchStateCollector(activity, null)
    }
}
