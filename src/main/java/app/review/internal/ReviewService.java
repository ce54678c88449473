/*
 * Binder interface the review request is sent through; the service answers on the passed
 * ReviewCallbackStub rather than by a return value.
 */
package app.review.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The Play Store in-app review service (com.google.android.play.core.inappreview.protocol.IInAppReviewService). */
public interface ReviewService extends IInterface {
    void requestInAppReview(String packageName, Bundle extras, ReviewCallbackStub callback) throws RemoteException;
}
