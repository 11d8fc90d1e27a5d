/*
 * Parcelable record of eleven strings. writeToParcel writes id and name first and then the rest in
 * declaration order, so any reader must consume them in exactly that sequence.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class MissionDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MissionDetailCreator();
    public String imageUrl;
    public String description;
    public String reward;
    public String status;
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
    public String extra5;
    public String id;
    public String name;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The order written here, not the field declaration order, is the layout a reader must
        // follow.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.imageUrl);
        out.writeString(this.description);
        out.writeString(this.reward);
        out.writeString(this.status);
        out.writeString(this.extra1);
        out.writeString(this.extra2);
        out.writeString(this.extra3);
        out.writeString(this.extra4);
        out.writeString(this.extra5);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
