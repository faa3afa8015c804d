/*
 * Saves a view's parent state together with a map from String keys to Bundles, so several parts
 * can each keep their own Bundle under a key. Writing puts the parent state first, then the entry
 * count, then all keys as one string array, then all Bundles as one typed array. Reading takes the
 * same four items in the same order and pairs keys with Bundles by index.
 */
package app.savedstate;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator CREATOR = new ExtendableSavedStateCreator();
    /**
     * Keys must be Strings and values Bundles, because writeToParcel casts every entry to those
     * types when parceling.
     */
    public final SimpleArrayMap states;

    ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Both arrays are pre-sized to this count before they are filled, so with 2 entries
        // exactly 2 keys and then 2 Bundles are read.
        int size = parcel.readInt();
        String[] strArr = new String[size];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[size];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new SimpleArrayMap(size);
        for (int i = 0; i < size; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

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
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int i = 0; i < size; i++) {
            strArr[i] = (String) this.states.keyAt(i);
            bundleArr[i] = (Bundle) this.states.valueAt(i);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
