/*
 * Click handler that calls onBackPressed on the stored AppProvider.
 */
package app.ui;

import android.view.View;

final class ButtonBackClickListener implements View.OnClickListener {

    private AppProvider activity;

    ButtonBackClickListener(AppProvider activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
