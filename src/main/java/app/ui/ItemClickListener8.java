/*
 * Handles a tap on a MenuItem row of the ActionListActivity list. The row whose orderNo is
 * "Tencent" either signals the activity's handler or sends the user to login; every other row
 * opens its details through ActionListActivity.openDetails.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.ralrenix.mrp.db.account.Account_DBData;

// List item click listener
final class ItemClickListener8 implements AdapterView.OnItemClickListener {
	private ActionListActivity loginActivity;

	ItemClickListener8(ActionListActivity activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		MenuItem item = (MenuItem) adapter.getItem(position);

		// A null item ends the tap with no action.
		if (item == null) {
			return;
		}

		// A null orderNo makes equals false, so such a row falls through to openDetails.
		if ("Tencent".equals(item.orderNo)) {
			// The Tencent (ad wall) row
			Account_DBData account = AccountDao.loadAccount(ActionListActivity.instance);

			// A stored account name means someone is logged in, so message 0x123 is posted to the
			// handler after 1000 ms. Otherwise LoginActivity opens and this activity finishes.
			if (account.getAccount_Name() != null) {
				loginActivity.handler.sendEmptyMessageDelayed(0x123, 1000);
			} else {
				Intent intent = new Intent(ActionListActivity.getInstance(), LoginActivity.class);
				loginActivity.startActivity(intent);
				loginActivity.finish();
			}
		} else {
			// Other rows open the action's details
			ActionListActivity.openDetails(loginActivity, item.orderNo, item.orderTitle);
		}
	}
}
