/*
 * Parcelable record whose ordering, equality, hash and text form all use only the name. Two items
 * with the same name but different count or timestamp therefore compare equal and collide in sets
 * and maps.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedItem implements Comparable, Parcelable
{
    public static final Parcelable.Creator<NamedItem> CREATOR;
    public final String name;
    public final String tag;
    public final long timestamp;
    public final int count;

    static {
        // The parcel constructor and this creator are the only ways items are rebuilt from a
        // parcel.
        CREATOR = new NamedItemCreator();
    }

    public NamedItem(final String name, final int count, final long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
        // Items built here always carry an empty tag; only a parcel can give a different one.
        this.tag = "";
    }

    /**
     * Reads name, timestamp, count, tag in exactly the order writeToParcel writes them; changing
     * one order without the other misreads every field after the change.
     */
    public NamedItem(final Parcel parcel) {
        this.name = parcel.readString();
        this.timestamp = parcel.readLong();
        this.count = parcel.readInt();
        this.tag = parcel.readString();
    }

    public final int compareTo(final Object o) {
        // Throws ClassCastException if o is not a NamedItem.
        return this.name.compareTo(((NamedItem)o).name);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(final Object o) {
        return o instanceof NamedItem && this.name.equals(((NamedItem)o).name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }

    /**
     * Field order must stay in step with the parcel constructor.
     */
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.name);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.count);
        parcel.writeString(this.tag);
    }
}
