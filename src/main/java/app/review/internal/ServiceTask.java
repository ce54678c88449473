package app.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A call to run on the review-service connection; a failure of execute() fails the task. */
public abstract class ServiceTask implements Runnable {
    public final TaskCompletionSource task;

    public ServiceTask(TaskCompletionSource task) {
        this.task = task;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (task != null) {
                task.trySetException(e);
            }
        }
    }
}
