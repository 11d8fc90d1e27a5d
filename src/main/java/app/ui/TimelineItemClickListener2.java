package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralrenix.mrp.data.timeline.Timeline_Data;

/**
 * A tapped row of the join list opens the joined item, passed as "DETAIL".
 */
final class TimelineItemClickListener2 implements AdapterView.OnItemClickListener {
	private JoinListActivity activity;

	TimelineItemClickListener2(JoinListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ProductActivity.class);
		intent.putExtra("DETAIL", (Timeline_Data) parent.getAdapter().getItem(position));
		activity.startActivity(intent);
	}
}
