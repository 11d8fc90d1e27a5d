/*
 * Opens a date picker over the fragment's activity, preset to the date in fragment.calendar;
 * Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog expects. The
 * chosen date goes to DateSetListener, which is given this listener so it can reach the fragment.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class BirthdayPickerClickListener implements View.OnClickListener {

    MenuFragment fragment;


    BirthdayPickerClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new DatePickerDialog(fragment.getActivity(), new DateSetListener(this), fragment.calendar.get(Calendar.YEAR), this.fragment.calendar.get(Calendar.MONTH), fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
