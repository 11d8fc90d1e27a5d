package app.ui;

import android.view.View;

/**
 * Click handler that passes the fixed value 17 to access$4000.
 */
final class ThirdOptionClickListener implements View.OnClickListener {

    private AdditionalInfoFragment owner;


    ThirdOptionClickListener(AdditionalInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AdditionalInfoFragment.access$4000(owner, 17);
    }


}
