package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

// List item click listener
final class ItemClickListener8 implements AdapterView.OnItemClickListener {
	private LoginActivity loginActivity;

	ItemClickListener8(LoginActivity activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		MenuItem item = (MenuItem) adapter.getItem(position);

		// Adapter rows with no item are ignored.
		if (item == null) {
			return;
		}

		// Putting the constant first means a null title is treated as a non-Tencent option.
		if ("Tencent".equals(item.title)) {
			// Handle Tencent login
			AccountData account = AccountDao.loadAccount(LoginActivity.instance);

			// A stored account name means setup is done, so the handler is signalled after 1000
			// ms.
			if (account.getAccount_Name() != null) {
				loginActivity.handler.sendEmptyMessageDelayed(0x123, 1000);
			} else {
				Intent intent = new Intent(LoginActivity.getInstance(), AccountSetupActivity.class);
				loginActivity.startActivity(intent);
				// Finishing stops back from setup returning to this screen.
				loginActivity.finish();
			}
		} else {
			// Handle other login options
			loginActivity.loadWebPage(item.title, item.url);
		}
	}
}
