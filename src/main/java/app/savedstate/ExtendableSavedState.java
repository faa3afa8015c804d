package app.savedstate;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout after the superclass data is a count, then the key strings, then the Bundles. The
 * parcel constructor must read them in exactly the order writeToParcel writes them.
 */
public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator CREATOR = new ExtendableSavedStateCreator();
    public final SimpleArrayMap states;

    ExtendableSavedState(Parcel parcel, ClassLoader classLoader, ExtendableSavedStateCreator extendableSavedStateCreator) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // Both arrays are sized to the stored count, so index i of one pairs with index i of the
        // other.
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new SimpleArrayMap(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    /**
     * Starts with an empty states collection, so a freshly built state writes a count of 0.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // Keys and bundles are split into parallel arrays by position. The casts throw if a key is
        // not a String or a value is not a Bundle.
        for (int i2 = 0; i2 < size; i2++) {
            strArr[i2] = (String) this.states.keyAt(i2);
            bundleArr[i2] = (Bundle) this.states.valueAt(i2);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
