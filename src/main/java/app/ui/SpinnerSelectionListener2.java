package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Job spinner of the revise screen: keeps the code of the selected job.
 */
final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
	private PasswordConfirmActivity owner;

	SpinnerSelectionListener2(PasswordConfirmActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.job = ((SettingStore) parent.getAdapter().getItem(position)).value;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
