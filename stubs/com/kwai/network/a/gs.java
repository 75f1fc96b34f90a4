/*
 * Stand-in for an obfuscated task queue of the Kuaishou (Kwai) ad SDK, com.kwai.network.a.gs (not
 * served): a(queue, index, task) runs the task for that index.
 */
package com.kwai.network.a;

public class gs {
    public int lastIndex = -1;

    public static void a(gs queue, int index, Runnable task) {
        queue.lastIndex = index;
        task.run();
    }
}
