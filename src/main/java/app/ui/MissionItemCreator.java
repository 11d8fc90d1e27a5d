/*
 * Rebuilds a DianboxItem from a Parcel by reading its eight strings in exactly the order
 * DianboxItem.writeToParcel writes them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class MissionItemCreator implements Parcelable.Creator
{
        @Override
        public final Object createFromParcel(Parcel in) {
                DianboxItem item = new DianboxItem();

                item.id = in.readString();
                item.title = in.readString();
                item.imageUrl = in.readString();
                item.description = in.readString();
                item.reward = in.readString();
                item.status = in.readString();
                item.extra1 = in.readString();
                item.extra2 = in.readString();

                return item;
        }

        @Override
        public final Object[] newArray(int size) {
                // Returns a typed DianboxItem array, so arrays read from a Parcel get the right
                // component type.
                return new DianboxItem[size];
        }
}
