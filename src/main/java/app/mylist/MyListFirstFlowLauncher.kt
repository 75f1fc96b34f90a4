package app.mylist

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_mylist.MyListActivity

/**
 * Collects the view model's firstFlow into a MyListStateCollector with mode 0, inside X_2.m for
 * this activity.
 */
suspend fun MyListFirstFlowLauncher(activity: MyListActivity) {
        X_2.m(activity) {
            activity.viewModel.firstFlow.collect(MyListStateCollector(activity, 0))
            }
        }
