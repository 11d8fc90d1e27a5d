/*
 * Opens FriendsDetailsActivity for one friend row, passing the map's "userid", "name" and
 * "profile" values as the USERID, USERNAME and PROFILE extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import java.util.Map;

final class FriendClickListener implements View.OnClickListener {
   private FriendsPreviewRunnable owner;
   private final Map item;

   FriendClickListener(FriendsPreviewRunnable owner, Map item) {
      this.owner = owner;
      this.item = item;
   }

   public final void onClick(View view) {
      Map friend = this.item;
      Intent intent;
      (intent = new Intent(MyPageActivity.getInstance(), FriendsDetailsActivity.class)).putExtra("USERID", (String)friend.get("userid"));
      intent.putExtra("USERNAME", (String)friend.get("name"));
      intent.putExtra("PROFILE", (String)friend.get("profile"));
      this.owner.activity.startActivity(intent);
   }
}
