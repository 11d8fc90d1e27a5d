/*
 * List adapter for JoinListActivity's history rows, backed by a NullSlotList whose items list
 * TimelineLoadRunnable appends to. getView reuses a recycled row when one is given and otherwise
 * inflates joinhistory_item. It then fills the image, title and date from the Timeline_Data at
 * that position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.data.timeline.Timeline_Data;

public final class TimelineAdapter extends BaseAdapter {
    private JoinListActivity context = null;
    NullSlotList itemList = new NullSlotList();

    public TimelineAdapter(JoinListActivity joinListActivity) {
        this.context = joinListActivity;
    }

    public final int getCount() {
        return this.itemList.items.size();
    }

    public final Object getItem(int i) {
        // An empty list returns null, but getCount is then 0, so the list asks for no rows.
        return this.itemList.items.isEmpty() ? null : this.itemList.items.get(i);
    }

    public final long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (view == null) {
            view = layoutInflater.inflate(R.layout.joinhistory_item, viewGroup, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.item_image);
        TextView textView = (TextView) view.findViewById(R.id.item_name);
        TextView textView2 = (TextView) view.findViewById(R.id.item_day);
        Timeline_Data timeline_Data = (Timeline_Data) getItem(i);
        UniversalImageLoader.displayImage(this.context, timeline_Data.getOutput_thumbnail(), imageView, UniversalImageLoader.vertical_product_default);
        textView.setText(timeline_Data.getOutput_title());
        // The date text is passed through DateFormatter.toIsoDate before it is shown.
        textView2.setText(DateFormatter.toIsoDate(timeline_Data.getOutput_r_date()));
        // Visibility is set on every call, so a recycled row always shows its date.
        textView2.setVisibility(View.VISIBLE);
        return view;
    }
}
