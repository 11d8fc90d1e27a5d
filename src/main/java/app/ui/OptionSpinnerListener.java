/*
 * Stores the chosen spinner entry as DeliveryActivity.city. Position 0 means no choice: it clears
 * city and resets typeSpinner4, while any other entry reloads typeSpinner4 through
 * loadDeliveryTypes with "2" and that text.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class OptionSpinnerListener implements AdapterView.OnItemSelectedListener {
	private DeliveryActivity owner;

	OptionSpinnerListener(DeliveryActivity owner) {
		this.owner = owner;
	}

	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		String adtext = parent.getAdapter().getItem(position).toString();
		if (position != 0) {
			this.owner.loadDeliveryTypes(this.owner.typeSpinner4, "2", adtext);
			this.owner.city = adtext;
		} else {
			this.owner.city = "";
			this.owner.typeSpinner4.setSelection(0);
		}
	}

	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}
