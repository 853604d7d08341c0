package upload;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.behavior.BehaviorLogFile;
import format.LogFormatter;

/**
 * Holds the behaviour logs by key (a formatter and a cache file for each) and runs their uploads,
 * one at a time, on its own background thread.
 */
public final class Uploader {
    public Context context;
    public final Map<String, LogFormatter> formatters = new HashMap<>();
    public final Map<String, BehaviorLogFile> behaviorFiles = new HashMap<>();
    public final Options options = new Options();
    public final TaskExecutor executor = new TaskExecutor();

    /**
     * Values written into every record.
     */
    public static final class Options {
        /** Distribution channel of the app. */
        public Object channel;
    }

    /**
     * Runs submitted tasks in order on one background thread, which carries the task's name while
     * it runs.
     */
    public static final class TaskExecutor {
        private final ExecutorService service = Executors.newSingleThreadExecutor();

        public void submit(final Runnable task, final String name) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    Thread thread = Thread.currentThread();
                    String previous = thread.getName();
                    thread.setName(name);
                    try {
                        task.run();
                    } finally {
                        thread.setName(previous);
                    }
                }
            });
        }
    }
}
