/*
 * Holds the manager, a logger tagged "OnRequestInstallCallback" and the completion source that
 * RequestReviewTask passes in for the review reply. No callback methods are overridden in this
 * class.
 */
package app.review;

import app.review.internal.PlayCoreLogger;
import app.review.internal.ReviewCallbackStub;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRequestCallback extends ReviewCallbackStub {
    public final ReviewManager manager;
    public final PlayCoreLogger logger;
    public final TaskCompletionSource completionSource;

    public ReviewRequestCallback(ReviewManager manager, TaskCompletionSource completionSource) {
        super();
        this.manager = manager;
        this.logger = new PlayCoreLogger("OnRequestInstallCallback");
        this.completionSource = completionSource;
    }

}
