/*
 * Click listener for a timeline entry that opens ProductActivity with the entry's Timeline_Data
 * under DETAIL, started from the activity held by the owning JoinHistoryRunnable.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.data.timeline.Timeline_Data;

final class TimelineItemClickListener implements View.OnClickListener {
    private JoinHistoryRunnable owner;

    private final Timeline_Data data;

    TimelineItemClickListener(JoinHistoryRunnable joinHistoryRunnable, Timeline_Data data) {
        this.owner = joinHistoryRunnable;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, ProductActivity.class);
        // This putExtra overload compiles only if Timeline_Data is Parcelable or Serializable.
        intent.putExtra("DETAIL", data);
        owner.activity.startActivity(intent);
    }
}
