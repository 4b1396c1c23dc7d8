// Stand-in for the scale SDK's BtThreadPool: a small fixed pool for the SDK's background jobs.
package com.peldadex.scaleblesdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BtThreadPool {

    private static final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(3);

    public static void addFixedThreadPoll(Runnable runnable) {
        fixedThreadPool.execute(runnable);
    }
}
