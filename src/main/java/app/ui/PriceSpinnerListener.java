/*
 * Recomputes the point summary when the unit price spinner changes. The cost is the unit price
 * times selectedCount, checked against the owner's lastTime balance.
 */
package app.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * 요청 갯수 변경시
 *
 */
final class PriceSpinnerListener implements AdapterView.OnItemSelectedListener {
	private PurchaseActivity owner = null;

	PriceSpinnerListener(final PurchaseActivity activity) {
		owner = activity;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		Adapter adapter = parent.getAdapter();
		Object obj = adapter.getItem(position);
		// Spinner items must print as whole numbers, or parseLong throws.
		long priceUnit = Long.parseLong(obj.toString());
		long addPoint = priceUnit * owner.selectedCount;
		owner.addPointView.setText(DateFormatter.formatThousandsLong(addPoint));
		owner.retentionPointView.setText(DateFormatter.formatThousandsLong(owner.lastTime));
		owner.exhaustedPointView.setText(DateFormatter.formatThousandsLong(addPoint));
		// E.g. unit 100, count 3 and balance 250 give cost 300 and remaining -50, so confirm is
		// disabled; a remaining of exactly 0 keeps it enabled.
		owner.remainingPointView.setText(DateFormatter.formatThousandsLong(owner.lastTime - addPoint));
		owner.confirmButton.setEnabled(owner.lastTime - addPoint > -1);
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
	}
}
