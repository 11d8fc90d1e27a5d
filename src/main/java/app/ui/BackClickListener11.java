/*
 * Click listener that calls the product detail activity's onBackPressed, as if Back were pressed.
 */
package app.ui;

import android.view.View;

final class BackClickListener11 implements View.OnClickListener
{
    private ProductDetailActivity activity;

    BackClickListener11(ProductDetailActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.onBackPressed();
    }
}
