/*
 * writeToParcel writes the PendingIntent first and then the no-op flag as an int, so anything
 * reading the parcel must take them in that order.
 */
package app.review;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("RestrictedApi")
public abstract class ReviewInfo implements Parcelable {
    public static final Creator<ReviewInfo> CREATOR = new ReviewInfoCreator();

    public abstract PendingIntent getPendingIntent();

    public abstract boolean isNoOp();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getPendingIntent(), 0);
        parcel.writeInt(isNoOp() ? 1 : 0);
    }
}
