/*
 * Click handler that sends a back press to the terms screen it was created for, just like the
 * system back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener13 implements View.OnClickListener {

    private TermsActivity activity;

    BackClickListener13(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
