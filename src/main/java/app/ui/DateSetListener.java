/*
 * Date picker callback that stores the picked date in the owning listener's fragment calendar and
 * shows it on the birthday button as yyyy-MM-dd.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 날짜 선택시
 *
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	private BirthdayPickerClickListener owner = null;

	DateSetListener(final BirthdayPickerClickListener activity) {
		super();
		owner = activity;
	}

	@Override
	public final void onDateSet(final DatePicker view, final int year,
			final int monthOfYear, final int dayOfMonth) {
		owner.fragment.dateFormat = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		// monthOfYear is zero-based like Calendar's month, so it is passed unchanged; e.g. 2020,
		// 0, 5 shows 2020-01-05.
		owner.fragment.calendar.set(year, monthOfYear, dayOfMonth);
		owner.fragment.birthButton.setText(owner.fragment.dateFormat
				.format(owner.fragment.calendar.getTime()));
	}
}
