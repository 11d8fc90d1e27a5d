/*
 * Feeds NoticeListActivity's ListView from the NullSlotList in items. Each row shows a
 * StringBundleParcel's secondText as its title. NoticeLoadRunnable appends to items and then calls
 * notifyDataSetChanged.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrenix.mrp.R;

public final class NoticeAdapter2 extends BaseAdapter {
    NullSlotList items = new NullSlotList();
    private TextView titleView;
    private NoticeListActivity activity;

    public NoticeAdapter2(NoticeListActivity activity) {
        this.activity = activity;
    }

    public final int getCount() {
        return this.items.items.size();
    }

    public final Object getItem(int position) {
        // Returns null while the list is empty, and NoticeItemClickListener2 checks for that.
        return this.items.items.isEmpty()?null:this.items.items.get(position);
    }

    public final long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled convertView is reused. Only a null one is inflated from setting_faq_default.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.setting_faq_default, parent, false);
        }

        this.titleView = (TextView)convertView.findViewById(R.id.notice_title);
        StringBundleParcel notice = (StringBundleParcel)this.getItem(position);
        this.titleView.setText(notice.secondText);
        return convertView;
    }
}
