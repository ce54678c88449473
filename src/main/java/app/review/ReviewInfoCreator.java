/*
 * Rebuilds a ReviewInfoImpl from a Parcel for the Parcelable framework.
 */
package app.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ReviewInfo back in the order ReviewInfo.writeToParcel writes it. */
public final class ReviewInfoCreator implements Parcelable.Creator<ReviewInfo> {
    @Override
    public ReviewInfo createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = parcel.readParcelable(PendingIntent.class.getClassLoader());
        // The int after the PendingIntent is read as a flag: any non-zero value becomes true.
        return new ReviewInfoImpl(pendingIntent, parcel.readInt() != 0);
    }

    @Override
    public ReviewInfo[] newArray(int size) {
        return new ReviewInfo[size];
    }
}
