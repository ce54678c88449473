/*
 * Sends the in-app review request over the bound review service when the task runs. execute()
 * calls requestInAppReview with the manager's package name and a freshly built request bundle. It
 * hands the reply to a ReviewRequestCallback that carries the second completion source. A
 * RemoteException from that binder call fails the same completion source with a wrapped
 * RuntimeException.
 */
package app.review;

import android.os.RemoteException;
import android.util.Log;

import app.review.internal.PlayCoreLogger;
import app.review.internal.ReviewService;
import app.review.internal.ServiceTask;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestReviewTask extends ServiceTask {
    public final ReviewManager manager;
    public final TaskCompletionSource completionSource;

    /**
     * The first completion source goes to ServiceTask. The second is the one execute() passes to
     * the callback and fails on binder errors.
     */
    public RequestReviewTask(ReviewManager manager, TaskCompletionSource taskCompletionSource, TaskCompletionSource completionSource) {
        super(taskCompletionSource);
        this.manager = manager;
        this.completionSource = completionSource;
    }

    @Override
    public final void execute() {
        TaskCompletionSource taskCompletionSource = completionSource;
        try {
            ((ReviewService) manager.service.serviceInterface).requestInAppReview(manager.packageName, ReviewUtils.buildRequestBundle(), new ReviewRequestCallback(manager, taskCompletionSource));
        } catch (RemoteException e) {
            PlayCoreLogger logger = ReviewManager.logger;
            // The binder failure is logged only when the "PlayCore" tag allows ERROR. The task
            // still fails either way.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "error requesting in-app review for %s", new Object[]{manager.packageName}), e);
            }
            taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }
}
