package io.carty.bidad.sdk;

import android.os.AsyncTask;

public abstract class AsyncTaskHelper {
    /** Runs the task on the shared pool so that tasks do not queue behind each other. */
    @SuppressWarnings("unchecked")
    public static <P> void execute(AsyncTask<P, ?, ?> task, P[] params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
