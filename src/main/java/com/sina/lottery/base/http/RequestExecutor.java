/*
 * Holds one static thread pool shared by every RequestTask, sized from the CPU count. It has a
 * bounded queue and numbered thread names.
 */
package com.sina.lottery.base.http;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 请求执行器
 */

public class RequestExecutor {
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 CPUs, for example, there are 9 core threads and idle extra threads time out after 4
     * seconds.
     */
    private static final int maxPoolSize = cpuCount * 2 + 1;
    private static final int keepAliveTime = cpuCount;
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "CoreExecutorService #" + threadCount.getAndIncrement());
        }
    };

    /**
     * ThreadPoolExecutor fills this 128-slot queue before it adds threads beyond the core size, up
     * to 50 in total. After that, a submission is rejected, and the default policy throws.
     */
    private static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

    private static ExecutorService executor = new ThreadPoolExecutor(maxPoolSize, 50, keepAliveTime,
            TimeUnit.SECONDS, workQueue,
            threadFactory);

    /**
     * Acts only on the pending queue; a task a thread has already taken keeps running.
     */
    public static void removeTask(Runnable task) {
        workQueue.remove(task);
    }


    public static ExecutorService getExecutor() {
        return executor;
    }
}
