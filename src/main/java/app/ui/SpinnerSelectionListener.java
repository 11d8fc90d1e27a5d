package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the key of the selected spinner entry as the question category.
 */
final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private QnaDetailActivity owner;

    SpinnerSelectionListener(QnaDetailActivity accountSettingActivity) {
        owner = accountSettingActivity;
    }

    /**
     * When nothing is selected, the previous category is kept.
     */
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item must be a SettingStore, or this cast throws.
        owner.category = ((SettingStore) parent.getAdapter().getItem(position)).value;
    }
}
