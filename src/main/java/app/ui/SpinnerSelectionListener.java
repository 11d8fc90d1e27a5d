package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the title of the selected spinner entry as the account category.
 */
final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private AccountSettingActivity owner;

    SpinnerSelectionListener(AccountSettingActivity accountSettingActivity) {
        owner = accountSettingActivity;
    }

    /**
     * When nothing is selected, the previous category is kept.
     */
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item must be a ScreenTableUtil, or this cast throws.
        owner.category = ((ScreenTableUtil) parent.getAdapter().getItem(position)).title;
    }
}
