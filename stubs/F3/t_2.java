/* Own-tree name for androidx.work's WorkForegroundRunnable: X is the future of the work it runs for, e0 the worker whose foreground info it asks for. */
package F3;

import androidx.work.ListenableWorker;

import G3.k_2;

public class t_2 {
    public k_2<Void> X;
    public ListenableWorker e0;
}
