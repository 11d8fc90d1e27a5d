package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens PaymentActivity, using the static ItemHolder instance as the intent
 * context.
 */
final class HostFragmentNavigateListener implements View.OnClickListener{

	private ItemHolder host;

	HostFragmentNavigateListener(ItemHolder itemHolder){
		this.host= itemHolder;

	}

	@Override
	public final void onClick(View view){
		Intent intent = new Intent(ItemHolder.getInstance(), PaymentActivity.class);
		host.startActivity(intent);
	}

}
