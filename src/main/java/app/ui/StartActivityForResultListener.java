/*
 * Click handler that opens MemberReviseActivity for result with request code 5000, so the result
 * comes back to MyPageActivity tagged with that code.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class StartActivityForResultListener implements View.OnClickListener{

	private MyPageActivity host;

	StartActivityForResultListener(MyPageActivity itemHolder){
		this.host= itemHolder;

	}

	@Override
	public final void onClick(View view){
		Intent intent = new Intent(MyPageActivity.getInstance(), MemberReviseActivity.class);
		host.startActivityForResult(intent, 5000);
	}

}
