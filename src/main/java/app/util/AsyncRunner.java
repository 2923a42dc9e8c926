package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks one after another on a single background thread, in the order they are given.
 */
public final class AsyncRunner {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AsyncRunner() {
    }

    public static <T> Future<T> run(Callable<T> task) {
        return EXECUTOR.submit(task);
    }
}
