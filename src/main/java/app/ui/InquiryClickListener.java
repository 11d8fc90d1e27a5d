package app.ui;

import android.content.Intent;
import android.view.View;

final class InquiryClickListener implements View.OnClickListener {
    private ProductDetailActivity activity;

    InquiryClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens BaseContext as an inquiry request, with the current item's code under the "INDEX"
        // key.
        Intent intent = new Intent(ProductDetailActivity.getInstance(), BaseContext.class);
        intent.putExtra("INDEX", activity.item.code);
        intent.putExtra("TYPE", ContentKind.inquiry);
        activity.startActivity(intent);
    }
}
