/*
 * Item-selection listener holding a DeliveryActivity. Selecting an item only fetches it from the
 * adapter and discards it, and clearing the selection does nothing, so neither callback changes
 * any state.
 */
package app.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class JobSpinnerListener implements AdapterView.OnItemSelectedListener {
	private DeliveryActivity owner;
	JobSpinnerListener(DeliveryActivity owner) {
		this.owner = owner;
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		((Adapter) parent.getAdapter()).getItem(position);
	}
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
