/*
 * Parcelable record of eight strings. writeToParcel writes them in the order id, title, imageUrl,
 * description, reward, status, extra1, extra2, and MissionItemCreator reads them back in that same
 * order. Reordering either side would shift every value into the wrong field.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class DianboxItem implements Parcelable
{
        /**
         * Android finds this static field by name when it rebuilds instances from a Parcel.
         */
        public static final Parcelable.Creator<DianboxItem> CREATOR = new MissionItemCreator();
        public String id;
        public String title;
        public String imageUrl;
        public String description;
        public String reward;
        public String status;
        public String extra1;
        public String extra2;

        @Override
        public final int describeContents() {
                // No file descriptors are written, so no content flags are reported.
                return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
                out.writeString(this.id);
                out.writeString(this.title);
                out.writeString(this.imageUrl);
                out.writeString(this.description);
                out.writeString(this.reward);
                out.writeString(this.status);
                out.writeString(this.extra1);
                out.writeString(this.extra2);
        }
}
