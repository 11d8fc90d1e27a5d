/*
 * Appends the page fetched by owner.moreTask to the adapter, adding each entry followed by its
 * sec_friends entries. It sets owner.loading when the page, or any sec_friends list, has more than
 * 9 items, for example 10.
 */
package app.ui;

import java.util.List;
import java.util.Map;

final class ListPopulateRunnable implements Runnable {
	private FriendsListActivity owner;

	ListPopulateRunnable(FriendsListActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		final List<Map> result = (List<Map>) owner.moreTask.result.get("values");
		if (result == null || result.isEmpty()) {
			return;
		}
		for (Map map : result) {
			owner.adapter.items.add(map);
			owner.adapter.notifyDataSetChanged();
			final List<Map> list = (List<Map>) map.get("sec_friends");
			// sec_friends is read without a null check, so every entry must carry that list.
			if (!list.isEmpty()) {
				for (Map map1 : list) {
					owner.adapter.items.add(map1);
					owner.adapter.notifyDataSetChanged();
				}
				if (list.size() > 9) {
					owner.loading = true;
				}
			}
		}

		if (result.size() > 9) {
			owner.loading = true;
		}
	}
}
