package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ParcelItem from a Parcel. Reads must match the writer's order exactly, one int then
 * nineteen strings, or every later field is misassigned.
 */
final class TaskCreator implements Parcelable.Creator {
    TaskCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        ParcelItem p = new ParcelItem();
        p.sequence = source.readInt();
        p.id = source.readString();
        p.name = source.readString();
        p.kind = source.readString();
        p.code = source.readString();
        p.label = source.readString();
        p.title = source.readString();
        p.content = source.readString();
        p.extra = source.readString();
        p.url = source.readString();
        p.date = source.readString();
        p.note = source.readString();
        p.image = source.readString();
        p.icon = source.readString();
        p.link = source.readString();
        p.tag = source.readString();
        p.owner = source.readString();
        p.remark = source.readString();
        p.detail = source.readString();
        p.footer = source.readString();
        return p;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelItem[size];
    }
}
