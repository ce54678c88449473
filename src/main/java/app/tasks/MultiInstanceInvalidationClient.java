package app.tasks;

import androidx.room.InvalidationTracker;

/** Room's multi-instance invalidation client (package-private in room-runtime): the tracker it notifies. */
public final class MultiInstanceInvalidationClient {
    public final InvalidationTracker invalidationTracker;

    public MultiInstanceInvalidationClient(InvalidationTracker invalidationTracker) {
        this.invalidationTracker = invalidationTracker;
    }
}
