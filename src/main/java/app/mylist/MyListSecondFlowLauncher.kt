package app.mylist

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_mylist.MyListActivity

/**
 * Collects the view model's secondFlow into a MyListStateCollector with mode 1, inside X_2.m for
 * this activity.
 */
suspend fun MyListSecondFlowLauncher(activity: MyListActivity) {
        X_2.m(activity) {
            activity.viewModel.secondFlow.collect(MyListStateCollector(activity, 1))
            }
        }
