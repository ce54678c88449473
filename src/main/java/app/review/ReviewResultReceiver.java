/*
 * ResultReceiver that completes its task with a null result on any callback, delivered through the
 * given Handler.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource completionSource;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // The result code and data are ignored. trySetResult leaves an already completed task
        // unchanged.
        completionSource.trySetResult(null);
    }
}
