package app.mylist

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_mylist.MyListActivity

/**
 * Collects the view model's fourthFlow into a MyListStateCollector with mode 3, inside X_2.m for
 * this activity.
 */
suspend fun MyListFourthFlowLauncher(activity: MyListActivity) {
        X_2.m(activity) {
            activity.viewModel.fourthFlow.collect(MyListStateCollector(activity, 3))
            }
        }
