package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One product of a box (BOXDTL pdt): its index, name, thumbnail and options.
 */
public final class ItemData2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ItemCreator();
    public String id;
    public String name;
    public String thumbnail;
    public ArrayList<ParcelableStrings> options;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(thumbnail);
        out.writeTypedList(options);
    }
}
