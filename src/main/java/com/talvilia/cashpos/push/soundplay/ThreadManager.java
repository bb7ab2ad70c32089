/*
 * The executor is created lazily and replaced once it has been shut down, so callers always get
 * one that still accepts tasks.
 */
package com.talvilia.cashpos.push.soundplay;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared worker for voice playback. A single thread, so announcements never overlap.
 */
public class ThreadManager {
    private static ExecutorService threadPool;

    /**
     * synchronized so that two first calls cannot each create their own executor.
     */
    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null || threadPool.isShutdown()) {
            threadPool = Executors.newSingleThreadExecutor();
        }
        return threadPool;
    }
}
