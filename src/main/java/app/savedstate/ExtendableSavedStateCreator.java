/*
 * Rebuilds ExtendableSavedState from a Parcel, passing the class loader when the system supplies
 * one and null otherwise, and makes typed arrays of it.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ExtendableSavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ExtendableSavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ExtendableSavedState(parcel, classLoader);
    }
}
