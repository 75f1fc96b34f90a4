package app.mylist

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_mylist.MyListActivity

/**
 * Collects the view model's thirdFlow into a MyListStateCollector with mode 2, inside X_2.m for
 * this activity.
 */
suspend fun MyListThirdFlowLauncher(activity: MyListActivity) {
        X_2.m(activity) {
            activity.viewModel.thirdFlow.collect(MyListStateCollector(activity, 2))
            }
        }
