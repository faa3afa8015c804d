package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for ExtendableSavedState; the class-loader variant passes its loader on, while
 * the plain variant passes null.
 */
final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return new ExtendableSavedState(parcel, null, null);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return new ExtendableSavedState[i];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ExtendableSavedState(parcel, classLoader, null);
    }
}
