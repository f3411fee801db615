package com.sina.lottery.base.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool that runs a task and hands back its result.
 */
public class ThreadExecutor {

    private static ThreadExecutor instance;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static synchronized ThreadExecutor getInstance() {
        if (instance == null) {
            instance = new ThreadExecutor();
        }
        return instance;
    }

    /**
     * Runs the task on the pool and waits for it; null when it failed or was interrupted.
     */
    public Object execute(Callable<?> task) {
        // Blocks the caller until the task ends. A null result cannot be told apart from a task
        // that returned null.
        try {
            return pool.submit(task).get();
        } catch (Exception e) {
            return null;
        }
    }
}
