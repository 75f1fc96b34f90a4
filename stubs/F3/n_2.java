/* Own-tree name for androidx.work's SerialExecutor: runs the tasks it is given one after another on its executor; a() starts the next queued task. */
package F3;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class n_2 implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public n_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                a();
            }
        });
        if (active == null) a();
    }

    public synchronized void a() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
