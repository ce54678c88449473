package app.review;

import android.os.IInterface;

import app.review.internal.PlayCoreLogger;

/** Play in-app review manager: the connection to the Play Store review service and the asking package. */
public final class ReviewManager {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");
    public final Connection service;
    public final String packageName;

    public ReviewManager(Connection service, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    /** The bound review service; serviceInterface stays null until the service is connected. */
    public static final class Connection {
        public IInterface serviceInterface;
    }
}
