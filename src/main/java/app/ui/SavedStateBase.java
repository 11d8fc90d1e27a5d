/*
 * Base Parcelable for saved view state that wraps a parent superState. EMPTY_STATE stands for an
 * absent parent. The public constructor turns it into null, and the Parcel constructor turns a
 * null read back into EMPTY_STATE, so superState is never null after unparcelling. writeToParcel
 * writes superState as it is.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Creator<SavedStateBase> CREATOR = new SavedStateCreator();
    Parcelable superState;
    private ClassLoader loader;

    SavedStateBase() {
        this.superState = null;
        this.loader = null;
    }

    protected SavedStateBase(Parcelable parcelable, ClassLoader classLoader) {
        this.loader = classLoader;
        if (parcelable == null) {
            // Callers pass EMPTY_STATE instead of null when there is no parent state.
            throw new IllegalArgumentException("superState must not be null");
        }
        if (parcelable == EMPTY_STATE) {
            parcelable = null;
        }
        this.superState = parcelable;
    }

    protected SavedStateBase(Parcel parcel) {
        Parcelable readParcelable = parcel.readParcelable(this.loader);
        if (readParcelable == null) {
            readParcelable = EMPTY_STATE;
        }
        this.superState = readParcelable;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
