package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens PaymentActivity, using the static MyPageActivity instance as the intent
 * context.
 */
final class HostFragmentNavigateListener implements View.OnClickListener{

	private MyPageActivity host;

	HostFragmentNavigateListener(MyPageActivity itemHolder){
		this.host= itemHolder;

	}

	@Override
	public final void onClick(View view){
		Intent intent = new Intent(MyPageActivity.getInstance(), PaymentActivity.class);
		host.startActivity(intent);
	}

}
