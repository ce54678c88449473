/*
 * Parcelable creator for NamedItem: builds each item through its Parcel constructor and makes
 * empty typed arrays of the asked size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedItemCreator implements Parcelable.Creator<NamedItem> {
    @Override
    public NamedItem createFromParcel(Parcel parcel) {
        return new NamedItem(parcel);
    }

    @Override
    public NamedItem[] newArray(int size) {
        return new NamedItem[size];
    }
}
