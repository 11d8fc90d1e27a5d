/*
 * Reacts to a DeliveryActivity spinner selection by setting province and then refilling or
 * resetting typeSpinner3.
 */
package app.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class SpinnerSelectListener
        implements
        android.widget.AdapterView.OnItemSelectedListener {

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view,
            int i, long l) {
        String choice = ((Adapter) adapterview.getAdapter())
                .getItem(i).toString();
        // Position 0 is treated as no choice: province becomes empty and typeSpinner3 returns to
        // its first entry. Any other position passes the item's text, together with "1", to
        // loadDeliveryTypes, and then stores that text as province.
        if (i != 0) {
            activity
                    .loadDeliveryTypes(activity.typeSpinner3, "1", choice);
            activity.province = choice;
            return;
        } else {
            activity.province = "";
            activity.typeSpinner3.setSelection(0);
            return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }

    private DeliveryActivity activity;

    SpinnerSelectListener(DeliveryActivity deliveryactivity) {
        activity = deliveryactivity;
    }
}
