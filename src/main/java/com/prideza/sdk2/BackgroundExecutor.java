/*
 * Lazily builds one process-wide cached thread pool for blocking work and one Handler bound to the
 * main looper, each created under double-checked locking on the class object. Callers hand work to
 * the pool through the submit methods, and runOnMain either runs a task inline or posts it to the
 * main thread, depending on the calling thread.
 */
package com.prideza.sdk2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** 线程池 */
public class BackgroundExecutor {
  public static Handler mainHandler;
  public volatile static ExecutorService executor;

  /**
   * 获取mainHandler,用来完成线程切换到主线程执行
   *
   * @return Handler
   */
  public static Handler getMainHandler() {
    // The unsynchronized check skips the lock once the handler exists; the inner check stops two
    // racing threads from each creating one.
    if (mainHandler == null) {
      synchronized (BackgroundExecutor.class) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return mainHandler;
  }

  public static Future<?> submit2(Runnable runnable) {
    Future<?> future = null;
    // A null task returns a null Future instead of throwing, so callers must null-check the
    // result.
    if (runnable != null) {
      future = getExecutor().submit(runnable);
    }
    return future;
  }

  public static <T> Future<T> submit3(Callable<T> callable) {
    Future<T> future = null;
    if (callable != null) {
      future = getExecutor().submit(callable);
    }
    return future;
  }

  public static void runOnMain(Runnable runnable) {
    // On the main thread the task runs synchronously before this returns; from any other thread it
    // is only queued.
    if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
      getMainHandler().post(runnable);
    } else {
      runnable.run();
    }
  }

  /**
   * 获取线程池
   *
   * @return ExecutorService
   */
  public static ExecutorService getExecutor() {
    if (executor == null) {
      synchronized (BackgroundExecutor.class) {
        if (executor == null) {
          ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);
            private final ThreadGroup group = new ThreadGroup("PrinterSdk");

            @Override public Thread newThread(Runnable runnable) {
              Thread thread = new Thread(group, runnable, "pool-" + counter.getAndIncrement(), 0);
              thread.setDaemon(false);
              thread.setPriority(Thread.NORM_PRIORITY);
              return thread;
            }
          };

          // Zero core threads, an unbounded maximum and a SynchronousQueue mean each submit goes
          // straight to an idle thread or a new one, so long blocking loops never starve other
          // tasks; idle threads exit after 60 seconds.
          executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
              new SynchronousQueue<Runnable>(), threadFactory);
        }
      }
    }
    return executor;
  }
}
