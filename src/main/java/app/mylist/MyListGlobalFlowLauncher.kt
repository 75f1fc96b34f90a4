package app.mylist

import androidx.lifecycle.X_2
import app.events.GlobalEventsHolder
import com.zenritro.drama.app.module_mylist.MyListActivity

/**
 * Collects the shared GlobalEventsHolder events, not the view model, into a MyListStateCollector
 * with mode 4 inside X_2.m.
 */
suspend fun MyListGlobalFlowLauncher(activity: MyListActivity) {
        X_2.m(activity) {
            GlobalEventsHolder.events.collect(MyListStateCollector(activity, 4))
            }
        }
