/*
 * Each row is inflated from friends_item into mypage_friends_layout and given the friend's photo,
 * trimmed name and a friend-type icon, followed by a one-pixel divider. A FriendClickListener on
 * the row opens that friend's details. Nothing is added when "values" is missing or empty.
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

import java.util.List;
import java.util.Map;

/**
 * Fills the friends section with up to three rows built from the "values" list in friendsTask's result.
 */
final class FriendsPreviewRunnable implements Runnable {
   final MyPageActivity activity;

   FriendsPreviewRunnable(MyPageActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      List values;
      // friendsTask and its result map must already be set; a null result throws here.
      if((values = (List)this.activity.friendsTask.result.get("values")) != null && !values.isEmpty()) {
         // show at most three friends
         int count;
         if (values.size() > 3) {
            count = 3;
         } else {
            count = values.size();
         }

         for(int i = 0; i < count; ++i) {
            LayoutInflater inflater;
            LinearLayout layout;
            // Inflating with attachToRoot false gives the row the parent's layout params without
            // adding it; addView below attaches it.
            View itemView = (inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.friends_item, layout = (LinearLayout)this.activity.findViewById(R.id.mypage_friends_layout), false);
            Map friend = (Map)values.get(i);
            ImageView imageView = (ImageView)itemView.findViewById(R.id.item_image);
            TextView nameView = (TextView)itemView.findViewById(R.id.item_name);
            ImageView friendIcon = (ImageView)itemView.findViewById(R.id.item_friend);
            String profile = (String)friend.get("profile");

            try {
               // The photo loads only if text follows "user_id=": "p?user_id=42" splits to two
               // parts and loads, while "p?user_id=" splits to one, so [1] throws; that, or a null
               // profile, is swallowed and the default image stays.
               if(!profile.split("user_id=")[1].isEmpty()) {
                  UniversalImageLoader.displayImage(MyPageActivity.getInstance(), profile, imageView, UniversalImageLoader.userface_default);
               }
            } catch (Exception e) {
               ;
            }

            // A missing "name" throws out of run, leaving earlier rows added.
            nameView.setText(((String)friend.get("name")).trim());
            // Whether a "sec_friends" list is present chooses between the two icon drawables.
            if((List)friend.get("sec_friends") != null) {
               UniversalImageLoader.displayImage(MyPageActivity.getInstance(), "drawable://2130837719", friendIcon, UniversalImageLoader.userface_default);
            } else {
               UniversalImageLoader.displayImage(MyPageActivity.getInstance(), "drawable://2130837720", friendIcon, UniversalImageLoader.userface_default);
            }

            layout.addView(itemView);
            View divider;
            (divider = new View(MyPageActivity.getInstance())).setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
            divider.setBackgroundColor(this.activity.getResources().getColor(R.color.Common_BaseBackgroundColorType2));
            layout.addView(divider);
            // The listener captures this row's friend map.
            itemView.setOnClickListener(new FriendClickListener(this, friend));
         }

      }
   }
}
