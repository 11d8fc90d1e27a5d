package app.ui;

import android.view.View;

/**
 * Click handler that passes the fixed value 16 to access$4000.
 */
final class SecondOptionClickListener2 implements View.OnClickListener {

    private AdditionalInfoFragment owner;


    SecondOptionClickListener2(AdditionalInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AdditionalInfoFragment.access$4000(owner, 16);
    }
}
