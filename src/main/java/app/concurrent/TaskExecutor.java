package app.concurrent;

import java.util.concurrent.Executor;

/** Holds the executor that background library work is handed to. */
public class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }
}
