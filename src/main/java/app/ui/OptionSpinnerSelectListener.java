/*
 * Stores the selected spinner text as DeliveryActivity.district, treating position 0 as no choice
 * and storing an empty string for it; no other spinner is reloaded.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class OptionSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	private DeliveryActivity owner;

	OptionSpinnerSelectListener(DeliveryActivity owner) {
		this.owner = owner;
	}

	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		String adtext = parent.getAdapter().getItem(position).toString();
		if (position != 0) {
			this.owner.district = adtext;
		} else {
			this.owner.district = "";
		}
	}

	public final void onNothingSelected(final AdapterView<?> arg0) {
	}
}
