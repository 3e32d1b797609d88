package com.quavador.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

/**
 * A single-thread task queue: tasks run one by one in the order given
 */
public final class TaskExecutor {

    private static final String TAG = TaskExecutor.class.getName();

    private final ExecutorService executor;

    /**
     * The names, joined with " - ", name the worker thread.
     */
    public TaskExecutor(String... names) {
        final String threadName = names.length == 0 ? "TaskExecutor" : join(names);
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // A daemon, so a JVM host (unit tests) can exit while an engine is still alive.
                Thread thread = new Thread(runnable, threadName);
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    private static String join(String[] names) {
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (builder.length() > 0) {
                builder.append(" - ");
            }
            builder.append(name);
        }
        return builder.toString();
    }

    /**
     * After shutdown the task is dropped and only logged.
     */
    public void execute(Runnable task) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            AiLog.warn(TAG, "task rejected, executor is shut down");
        }
    }

    /**
     * Tasks already queued still run; new ones are rejected.
     */
    public void shutdown() {
        executor.shutdown();
    }
}
