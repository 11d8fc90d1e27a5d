/*
 * Opens NoticeDetailActivity for the tapped notice row. It passes the StringBundleParcel under the
 * "NOTIC" extra key, and the receiving screen reads it back under that same key.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class NoticeItemClickListener2 implements AdapterView.OnItemClickListener {
    private NoticeListActivity activity;

    NoticeItemClickListener2(NoticeListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapter, View itemView, int position, long id) {
        StringBundleParcel item = (StringBundleParcel)((Adapter)adapter.getAdapter()).getItem(position);
        // A null item is ignored; NoticeAdapter2 returns null while its list is empty.
        if(item == null) {
            return;
        }

        Intent intent = new Intent(this.activity.getApplicationContext(), NoticeDetailActivity.class);
        intent.putExtra("NOTIC", item);
        this.activity.startActivity(intent);
    }
}
