package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedItem2Creator implements Parcelable.Creator<SavedItem2> {
    @Override
    public SavedItem2 createFromParcel(Parcel parcel) {
        return new SavedItem2(parcel);
    }

    @Override
    public SavedItem2[] newArray(int size) {
        return new SavedItem2[size];
    }
}
