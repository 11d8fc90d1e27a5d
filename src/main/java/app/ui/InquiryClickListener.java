package app.ui;

import android.content.Intent;
import android.view.View;

final class InquiryClickListener implements View.OnClickListener {
    private BuyResultActivity activity;

    InquiryClickListener(BuyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens BaseContext as an inquiry request, with the current box's index under the "INDEX"
        // key.
        Intent intent = new Intent(BuyResultActivity.getInstance(), BaseContext.class);
        intent.putExtra("INDEX", activity.item.productId);
        intent.putExtra("TYPE", ContentKind.inquiry);
        activity.startActivity(intent);
    }
}
