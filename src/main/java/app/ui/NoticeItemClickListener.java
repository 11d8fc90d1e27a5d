/*
 * Opens NoticeDetailsActivity for the tapped notice. The adapter's item at that position is passed
 * in the "NOTIC" extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    private NoticeActivity owner;
    NoticeItemClickListener(NoticeActivity owner){
        this.owner = owner;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = ((Adapter) parent.getAdapter()).getItem(position);

        // A null item at that position is ignored, and no screen opens.
        if (obj == null) return;

        // The adapter must return StringBundleParcel objects; any other type throws
        // ClassCastException here.
        StringBundleParcel item = (StringBundleParcel) obj;

        // The application context only builds the intent; the owner activity starts it, so no
        // new-task flag is needed.
        Intent intent = new Intent(owner.getApplicationContext(),
                NoticeDetailsActivity.class);

        intent.putExtra("NOTIC", item);

        owner.startActivity(intent);
    }
}
