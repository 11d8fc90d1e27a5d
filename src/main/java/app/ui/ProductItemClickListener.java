package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * The entry button of the action detail: opens the action itself with the loaded detail; its OK
 * result (points saved) reloads the detail.
 */
final class ProductItemClickListener implements View.OnClickListener {
	private ProductItemBinder2 holder;

	ProductItemClickListener(ProductItemBinder2 holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(holder.owner, AdvertisingActivity.class);
		intent.putExtra("Advertising", holder.owner.detail);
		holder.owner.startActivityForResult(intent, 5000);
	}
}
