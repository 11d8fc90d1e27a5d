package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;

/**
 * Like button of the reviews screen: sends BOXRCD once for the box, then shows it liked with one
 * more like, and has the detail reload on return.
 */
final class ProductLikeClickListener implements View.OnClickListener {
	private final ProductDetailActivity activity;

	ProductLikeClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if ("Y".equals(activity.product.productStock)) {
			return;
		}
		new RequestTask(activity, activity.itemIndex, new Runnable() {
			@Override
			public void run() {
				activity.product.productStock = "Y";
				activity.product.productSeller = DateFormatter.incrementNumber(activity.product.productSeller);
				activity.likeText.setText(DateFormatter.formatThousandsText(activity.product.productSeller));
				activity.likeLayout.setBackgroundResource(R.drawable.bottom_btn_nor);
				ProductDetailActivity.returnResultOnBack = true;
			}
		}, null).execute();
	}
}
