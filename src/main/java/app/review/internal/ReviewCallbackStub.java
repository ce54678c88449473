package app.review.internal;

import app.ipc.RemoteStub;

/** Binder side of the callback the Play Store review service answers on. */
public abstract class ReviewCallbackStub extends RemoteStub {
    public ReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }
}
