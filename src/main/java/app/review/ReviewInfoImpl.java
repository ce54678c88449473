/*
 * Concrete ReviewInfo with value semantics. equals compares the PendingIntent and the no-op flag
 * against any ReviewInfo, and hashCode mixes the same two fields.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        // Rejecting null here lets equals, hashCode and toString dereference pendingIntent without
        // checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReviewInfo) {
            ReviewInfo that = (ReviewInfo) o;
            return this.pendingIntent.equals(that.getPendingIntent())
                    && this.isNoOp == that.isNoOp();
        }
        return false;
    }

    @Override
    public final boolean isNoOp() {
        return this.isNoOp;
    }

    @Override
    public final int hashCode() {
        // The intent hash is XORed with 1000003 and then multiplied by 1000003. The result is
        // XORed with 1231 for true or 1237 for false, the same constants Boolean.hashCode uses.
        return (((this.pendingIntent.hashCode() ^ 1000003) * 1000003)
                ^ (true != this.isNoOp ? 1237 : 1231));
    }

    @Override
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() +
                ", isNoOp=" + this.isNoOp + "}";
    }
}
