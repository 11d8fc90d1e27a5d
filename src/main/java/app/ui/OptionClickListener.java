package app.ui;

import android.view.View;

/**
 * Click handler that passes the fixed value 15 to its fragment's access$4000.
 */
final class OptionClickListener implements View.OnClickListener {

    private AdditionalInfoFragment owner;


    OptionClickListener(AdditionalInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AdditionalInfoFragment.access$4000(owner, 15);
    }
}
