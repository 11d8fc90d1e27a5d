/*
 * Click handler that opens FriendsListActivity, using the held MyPageActivity both as the intent
 * context and as the activity that starts it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class ActivityLaunchClickListener implements View.OnClickListener{

	private MyPageActivity host;

	ActivityLaunchClickListener(MyPageActivity itemHolder){
		this.host= itemHolder;

	}

	@Override
	public final void onClick(View view){
		Intent intent = new Intent(host, FriendsListActivity.class);
		host.startActivity(intent);
	}

}
