/*
 * Click handler that opens ProductDetailActivity from the Dianbox detail screen, passing the
 * activity's index and the loaded product.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class OpenDetailClickListener2 implements View.OnClickListener {
    private DianboxDetailActivity activity = null;

    OpenDetailClickListener2(DianboxDetailActivity dianboxDetailActivity) {
        this.activity = dianboxDetailActivity;
    }

    public final void onClick(View view) {
        // Clicks are ignored until the static loader holds a detail. The result comes back to the
        // activity under request code 5000.
        if (DianboxDetailActivity.loader.detail != null) {
            Intent intent = new Intent(DianboxDetailActivity.getInstance(), ProductDetailActivity.class);
            intent.putExtra("INDEX", this.activity.index);
            intent.putExtra("DETAIL", DianboxDetailActivity.loader.detail == null ? null : DianboxDetailActivity.loader.detail.product);
            this.activity.startActivityForResult(intent, 5000);
        }
    }
}
