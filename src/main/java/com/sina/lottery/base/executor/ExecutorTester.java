/*
 * Hands five Callables, one after another, to the shared ThreadExecutor and logs whatever execute
 * returns, cast to String. Each Callable logs its thread name, sleeps, and returns "result : i".
 */
package com.sina.lottery.base.executor;

import com.sina.lottery.base.utils.LogUtils2;

import java.util.concurrent.Callable;

public class ExecutorTester {

    ThreadExecutor executor = ThreadExecutor.getInstance();
    int threadCount = 5;

    public void runTests() {
        for (int i = 0; i < threadCount; i++) {
            int index = i;
            Callable<String> task = new Callable<String>() {
                @Override
                public String call() throws Exception {
                    LogUtils2.debug("TestThreadExecutor", "Thread name : " + Thread.currentThread().getName());
                    // Sleep times are: index 0 for 0 ms, 1 for 100, 2 for 400 (2*200), 3 for 300
                    // and 4 for 400. So task 2 sleeps longer than task 3.
                    if (index == 2) {
                        Thread.sleep(index * 200);
                    } else {
                        Thread.sleep(index * 100);
                    }
                    return "result : " + index;
                }
            };
            String finallyResult = (String) executor.execute(task);
            LogUtils2.debug("TestThreadExecutor", "finally result : " + finallyResult);
        }
    }
}
