/*
 * Checks that ExtendableSavedState's map of keyed Bundles survives a round trip through a Parcel.
 * The round trip is read back through CREATOR twice: once with the one-argument createFromParcel
 * and once with the ClassLoaderCreator overload and the test's class loader.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void keyedBundlesSurviveAParcelWithAndWithoutClassLoader() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putString("text", "one");
        Bundle second = new Bundle();
        second.putInt("number", 2);
        state.states.put("first", first);
        state.states.put("second", second);

        // A null entry picks the one-argument createFromParcel. Each pass writes the same state
        // into a fresh Parcel.
        for (ClassLoader loader : new ClassLoader[]{null, getClass().getClassLoader()}) {
            Parcel parcel = Parcel.obtain();
            state.writeToParcel(parcel, 0);
            // Rewinds to the start. Without this, reading would begin after the written data.
            parcel.setDataPosition(0);
            // Throws ClassCastException, failing the test, unless CREATOR implements
            // ClassLoaderCreator.
            Parcelable.ClassLoaderCreator creator = (Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR;
            ExtendableSavedState read = (ExtendableSavedState) (loader == null
                    ? creator.createFromParcel(parcel) : creator.createFromParcel(parcel, loader));
            parcel.recycle();

            assertEquals(2, read.states.size());
            assertEquals("one", ((Bundle) read.states.get("first")).getString("text"));
            assertEquals(2, ((Bundle) read.states.get("second")).getInt("number"));
        }
    }
}
