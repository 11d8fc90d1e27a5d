/*
 * Stores the selected spinner item's code on the parent, as a plus sign followed by the text
 * between the item's parentheses.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class CountryCodeSelectListener implements AdapterView.OnItemSelectedListener {

	private PhoneInputActivity parent;

	CountryCodeSelectListener(PhoneInputActivity phoneInputActivity) {
		this.parent = phoneInputActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		try {
			parent.countryCode = arg0.getAdapter().getItem(arg2).toString();
			// For an item "Name (82)" this gives "+82". Without parentheses substring throws, the
			// exception is swallowed, and countryCode keeps the raw item text set just above.
			parent.countryCode = "+"
					+ parent.countryCode.substring(parent.countryCode
							.indexOf("(") + 1,
							parent.countryCode.indexOf(")"));
		} catch (Exception e) {
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
