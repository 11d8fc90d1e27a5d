/*
 * Click handler that sends a back press to the phone input screen it was created for.
 */
package app.ui;

import android.view.View;

final class ViewBackClickListener implements View.OnClickListener {

    private PhoneInputActivity activity;

    ViewBackClickListener(PhoneInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
