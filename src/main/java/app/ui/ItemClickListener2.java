/*
 * Turns a tap on a friends-list row into a profile opening by fetching that row's data map from
 * the list's adapter.
 */
package app.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Passes the tapped row to openUserProfile.
 */
final class ItemClickListener2 implements AdapterView.OnItemClickListener{ 
	
	private FriendsListActivity owner;

	ItemClickListener2(FriendsListActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		Adapter ls = (Adapter)adapterView.getAdapter();
		// The unchecked cast requires every row item to be a Map<String, String>; any other item
		// type throws ClassCastException when the row is tapped.
		Map<String, String> item = (Map<String, String>)ls.getItem(position);
		
		FriendsListActivity.openUserProfile(owner, item);

	}
	
	
}
