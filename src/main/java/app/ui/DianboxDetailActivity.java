/*
 * Shows one product's detail, chosen by the "INDEX" extra of the starting Intent. onCreate
 * registers the screen with ActivityManager, stores it as the static instance, and either loads
 * the detail through ProductHolder at once or runs LoginTask first when the user is not logged in.
 * Each load replaces the static loader, which getItems reads from elsewhere. Child-screen results
 * either pass a MOVE code up the chain and finish, or, for request code 5000, reload and mark
 * refreshNeeded so onBackPressed returns RESULT_OK to the caller.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class DianboxDetailActivity extends FragmentActivity {
   /**
    * Set in onCreate to the newest screen; getInstance returns it, and the loader tasks receive it
    * as their activity.
    */
   private static DianboxDetailActivity instance;
   /**
    * Assigned by each loadDetail call; getItems needs it non-null.
    */
   static ProductHolder loader;
   LoginTask loadTask;
   /**
    * Set by a request-code 5000 result; makes onBackPressed report RESULT_OK.
    */
   boolean refreshNeeded = false;
   String index;
   RelativeLayout likeLayout;
   TextView likeCountText;
   private RelativeLayout reviewLayout;
   private RelativeLayout shareLayout;
   private RelativeLayout buyLayout;
   private final int timeout = 5000;

   public static DianboxDetailActivity getInstance() {
      return instance;
   }

   public void onConfigurationChanged(Configuration configuration) {
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityManager manager;
      // The shared activity list is created on first use, then this screen is appended; onDestroy
      // removes it again.
      if((manager = ActivityManager.InstanceHolder.instance).activities == null) {
         manager.activities = new ArrayList();
      }

      manager.activities.add(this);
      // Feature 1 is Window.FEATURE_NO_TITLE, which Android only accepts before setContentView.
      this.requestWindowFeature(1);
      instance = this;
      this.setContentView(R.layout.dianbox_detail_activity);
      ErrorMessages.Tracker.track(instance);
      ((TextView)this.findViewById(R.id.header_title)).setText(this.getResources().getString(R.string.dianbox_header));
      ((ImageView)this.findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener4(this));
      // The Intent must carry extras; without them getExtras returns null and onCreate throws
      // here.
      this.index = this.getIntent().getExtras().getString("INDEX");
      // With loggedIn set the detail loads at once; otherwise LoginTask runs first and its
      // callbacks decide what follows.
      if(BaseRequest.loggedIn) {
         this.loadDetail();
         this.bindBottomButtons();
      } else {
         this.loadTask = new LoginTask(instance, new DelayedRefreshRunnable(this), new NoticeDialogRunnable(this));
         this.loadTask.execute(new Void[0]);
      }

   }

   @Override
   protected void onDestroy() {
      // Undoes the registration made in onCreate.
      ActivityManager.InstanceHolder.instance.removeActivity(this);
      super.onDestroy();
   }

   /**
    * Builds a fresh ProductHolder for index with bind, popup and result-dialog callbacks, stores
    * it in the static loader and starts it; also used to reload after a 5000 result.
    */
   final void loadDetail() {
      (loader = new ProductHolder(instance, this.index, new ItemBindRunnable(this), new ShowPopupOnUiRunnable(this), new ShowResultDialogRunnable(this))).execute(new Void[0]);
   }

   /**
    * Fills the four bottom layouts item1 to item4, each needing image and text children. The like
    * count starts at formatThousands(0); review, share and buy each get their own click listener.
    */
   final void bindBottomButtons() {
      this.likeLayout = (RelativeLayout)this.findViewById(R.id.item1);
      this.reviewLayout = (RelativeLayout)this.findViewById(R.id.item2);
      this.shareLayout = (RelativeLayout)this.findViewById(R.id.item3);
      this.buyLayout = (RelativeLayout)this.findViewById(R.id.item4);
      ImageView likeImage = (ImageView)this.likeLayout.findViewById(R.id.image);

      // icons are left out when memory runs short
      try {
         likeImage.setImageResource(R.drawable.bottom_like_ico);
      } catch (OutOfMemoryError e) {
         ;
      }

      (this.likeCountText = (TextView)this.likeLayout.findViewById(R.id.text)).setText(DateFormatter.formatThousands(0));

      try {
         ((ImageView)this.reviewLayout.findViewById(R.id.image)).setImageResource(R.drawable.bottom_reply_ico);
      } catch (OutOfMemoryError e) {
         ;
      }

      ((TextView)this.reviewLayout.findViewById(R.id.text)).setText(this.getResources().getString(R.string.common_bottom_msg_review));
      this.reviewLayout.setOnClickListener(new OpenDetailClickListener2(this));

      try {
         ((ImageView)this.shareLayout.findViewById(R.id.image)).setImageResource(R.drawable.bottom_share_ico);
      } catch (OutOfMemoryError e) {
         ;
      }

      ((TextView)this.shareLayout.findViewById(R.id.text)).setText(this.getResources().getString(R.string.common_bottom_msg_sns));
      this.shareLayout.setOnClickListener(new ActionClickListener(this));

      try {
         ((ImageView)this.buyLayout.findViewById(R.id.image)).setImageResource(R.drawable.bottom_buy_ico);
      } catch (OutOfMemoryError e) {
         ;
      }

      ((TextView)this.buyLayout.findViewById(R.id.text)).setText(this.getResources().getString(R.string.common_bottom_msg_buy));
      this.buyLayout.setOnClickListener(new ReviewClickListener(this));
   }

   /**
    * Returns null until the loader's detail is parsed; calling it before any loadDetail throws on
    * the null loader.
    */
   public static ArrayList<ItemData2> getItems() {
      return loader.detail == null?null:loader.detail.items;
   }

   public void onBackPressed() {
      if(this.refreshNeeded) {
         // -1 is Activity.RESULT_OK.
         this.setResult(-1);
      }

      super.onBackPressed();
   }

   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Results other than RESULT_OK are ignored.
      if(resultCode != -1) {
         ;
      } else {
         if(data != null) {
            // With data present the method always returns inside this switch: MOVE 300 or 305
            // forwards the same data and finishes, any other value stops, so the request-code
            // switch is reached only when data is null.
            switch(data.getExtras().getInt("MOVE")) {
            case 300:
               this.setResult(-1, data);
               this.finish();
               return;
            case 305:
               this.setResult(-1, data);
               this.finish();
               return;
            default:
               return;
            }
         }

         switch(requestCode) {
         // 5000 with no data: mark the screen for a refresh result and reload the detail.
         case 5000:
            this.refreshNeeded = true;
            this.loadDetail();
            return;
         default:
            return;
         }
      }
   }
}
