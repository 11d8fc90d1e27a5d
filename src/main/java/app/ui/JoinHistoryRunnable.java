/*
 * Fills mypage_join_layout with the first entries, at most three, of timelineTask's timeline. Each
 * row is inflated from joinhistory_item, shows the entry's thumbnail and title with the day label
 * hidden, is followed by a one-pixel divider, and opens through a TimelineItemClickListener
 * holding that entry. An empty timeline adds nothing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.data.timeline.Timeline_Data;

import java.util.ArrayList;

final class JoinHistoryRunnable implements Runnable {
   final MyPageActivity activity;

   JoinHistoryRunnable(MyPageActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      ArrayList timeline;
      // getTimeline must return a list; null throws here.
      if(!(timeline = this.activity.timelineTask.getTimeline()).isEmpty()) {
         // show at most three entries
         int count;
         if(timeline.size() > 3) {
            count = 3;
         } else {
            count = timeline.size();
         }

         for(int i = 0; i < count; ++i) {
            LayoutInflater inflater;
            LinearLayout layout;
            // attachToRoot false: the row takes the parent's layout params and is attached only by
            // addView below.
            View itemView = (inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.joinhistory_item, layout = (LinearLayout)this.activity.findViewById(R.id.mypage_join_layout), false);
            Timeline_Data data = (Timeline_Data)timeline.get(i);
            ImageView imageView = (ImageView)itemView.findViewById(R.id.item_image);
            TextView nameView = (TextView)itemView.findViewById(R.id.item_name);
            ((TextView)itemView.findViewById(R.id.item_day)).setVisibility(View.GONE);
            String thumbnail = data.getOutput_thumbnail();
            // vertical_product_default is the image passed for when the thumbnail cannot be shown.
            UniversalImageLoader.displayImage(MyPageActivity.getInstance(), thumbnail, imageView, UniversalImageLoader.vertical_product_default);
            nameView.setText(data.getOutput_title());
            layout.addView(itemView);
            View divider;
            (divider = new View(MyPageActivity.getInstance())).setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
            divider.setBackgroundColor(this.activity.getResources().getColor(R.color.Common_BaseBackgroundColorType2));
            layout.addView(divider);
            itemView.setOnClickListener(new TimelineItemClickListener(this, data));
         }

      }
   }
}
