/*
 * Opens the detail screen in DianboxActivity for the tapped list row, using the payloadH value of
 * that row's ResultPayload.
 */
package app.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class ItemClickListener5
        implements
        android.widget.AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view,
            int i, long l) {
        // Asks the view's own adapter for the item at the tapped position; a row whose item is
        // null is ignored instead of opening a detail.
        ResultPayload content = (ResultPayload) ((Adapter) adapterview.getAdapter())
                .getItem(i);
        if (content == null) {
            return;
        } else {
            DianboxActivity.openDetail(activity, content.payloadH);
            return;
        }
    }

    private DianboxActivity activity;

    ItemClickListener5(DianboxActivity activity) {
        this.activity = activity;
    }
}
