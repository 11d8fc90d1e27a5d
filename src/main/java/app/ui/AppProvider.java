/*
 * Runs a screen that shows one auction: a list whose header is the detail layout and whose rows
 * are bidders from BidderAdapter, above a bottom bar of points, share and bid items. onCreate
 * registers the activity with ActivityManager and the static instance, then reads the "INDEX"
 * extra. If already logged in, it builds the list and starts ProductRequestTask at once; otherwise
 * it runs LoginTask first. The changed flag decides whether leaving reports RESULT_OK.
 * onActivityResult either passes a MOVE result on to the caller or, for request 5000, clears the
 * bidders and reloads the detail.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class AppProvider extends FragmentActivity {
   /**
    * Holds the latest detail task; each loadAuctionDetail call replaces it.
    */
   static ProductRequestTask detailTask;
   /**
    * Set in onCreate to the most recently created activity; getInstance returns it and the tasks
    * are handed this reference.
    */
   static AppProvider instance;
   TextView countText;
   boolean hasMore = false;
   String index;
   RelativeLayout item1Layout;
   TextView pointsText;
   /**
    * Reset to 0, together with hasMore, when request 5000 comes back without data.
    */
   int page = 0;
   long minPoint = 0L;
   /**
    * Set by access$6100 or by a reload after request 5000; while true, onBackPressed reports
    * RESULT_OK to the caller.
    */
   boolean changed = false;
   LoginTask listTask;
   ListView listView;
   BidderAdapter adapter;
   TextView minPointText;
   private RelativeLayout item2Layout;
   private RelativeLayout item3Layout;
   private final int requestCode = 5000;
   String status;
   JsonRequestTask8 requestTask;

   public static AppProvider getInstance() {
      return instance;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      ActivityManager manager = ActivityManager.InstanceHolder.instance;
      // The shared list is created on first use so the first activity can add itself.
      if(manager.activities == null) {
         manager.activities = new ArrayList<>();
      }
      manager.activities.add(this);
      // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
      this.requestWindowFeature(1);
      instance = this;
      this.setContentView(R.layout.advertising_photo_mycomment_main);
      ErrorMessages.Tracker.track(instance);
      TextView headerTitle = (TextView)this.findViewById(R.id.header_title);
      Resources resources = this.getResources();
      headerTitle.setText(resources.getString(R.string.bubbleland_header));
      ImageView headerButton = (ImageView)this.findViewById(R.id.header_btn);
      View.OnClickListener backListener = new ButtonBackClickListener(this);
      headerButton.setOnClickListener(backListener);
      // The launching intent must carry extras, or getExtras() returns null and this line throws;
      // the value is sent as the auction key to both request tasks.
      this.index = this.getIntent().getExtras().getString("INDEX");

      this.item1Layout = (RelativeLayout)this.findViewById(R.id.item1);
      this.item2Layout = (RelativeLayout)this.findViewById(R.id.item2);
      this.item3Layout = (RelativeLayout)this.findViewById(R.id.item3);
      ImageView likeImage = (ImageView)item1Layout.findViewById(R.id.image);
      // An OutOfMemoryError while decoding the icon is swallowed, so the screen still opens
      // without that image.
      try {
         likeImage.setImageResource(R.drawable.bottom_like_ico);
      }
      catch( OutOfMemoryError e){}
      this.pointsText = (TextView)this.item1Layout.findViewById(R.id.text);
      // The points stay at a formatted 0 until the detail has loaded.
      this.pointsText.setText(DateFormatter.formatThousands(0));

      ImageView shareImage = (ImageView)this.item2Layout.findViewById(R.id.image);
      try {
         shareImage.setImageResource(R.drawable.bottom_share_ico);
      }
      catch( OutOfMemoryError e){}
      ((TextView)this.item2Layout.findViewById(R.id.text)).setText(this.getString(R.string.common_bottom_msg_sns));
      this.item2Layout.setOnClickListener(new ViewClickListener(this));

      ImageView bidImage = (ImageView)this.item3Layout.findViewById(R.id.image);
      try {
         bidImage.setImageResource(R.drawable.bottom_bid_ico);
      }
      catch( OutOfMemoryError e){}
      ((TextView)this.item3Layout.findViewById(R.id.text)).setText(this.getString(R.string.enum_category_Type_Auction));
      this.item3Layout.setOnClickListener(new NetworkTaskClickListener(this));
      // With loggedIn set, the detail loads directly and the listeners are attached here.
      // Otherwise LoginTask logs in again first, and access$5100 attaches them later.
      if(BaseRequest.loggedIn) {
         this.initList();
         this.loadAuctionDetail();

         this.listView.setOnScrollListener(new LoadMoreScrollListener(this));
         this.listView.setOnItemClickListener(new ItemClickListener(this));
      } else {
         this.listTask = new LoginTask(instance, new ResetRunnable(this), new DialogRunnable2(this));
         this.listTask.execute(new Void[0]);
      }
   }

   @Override
   protected void onDestroy() {
      // Removes the entry that onCreate added, so the shared list does not keep destroyed
      // activities.
      ActivityManager.InstanceHolder.instance.removeActivity(this);
      super.onDestroy();
   }

   /**
    * listView and adapter stay null until this runs; access$5100 and the reload in
    * onActivityResult dereference them.
    */
   final void initList() {
      this.listView = (ListView)this.findViewById(R.id.list);
      LayoutInflater inflater = (LayoutInflater)this.getSystemService("layout_inflater");
      // Inflated against the list for layout params but not attached, because addHeaderView
      // attaches it; as a header it takes list position 0, so list positions run one ahead of
      // adapter positions.
      View header = inflater.inflate(R.layout.bubbleland_auction_detail_activity, this.listView, false);
      header.setClickable(false);
      this.listView.addHeaderView(header);
      this.adapter = new BidderAdapter(this);
      ListView list = this.listView;
      BidderAdapter listAdapter = this.adapter;
      list.setAdapter(listAdapter);
   }

   final void loadAuctionDetail() {
      ProductRequestTask task = new ProductRequestTask(instance, this.index, new ItemBindRunnable2(this), new DeferredAccessRunnable(this), new OneButtonDialogRunnable(this));
      detailTask = task;
      task.execute(new Void[0]);
   }

   /**
    * Attaches the same listeners as the logged-in path in onCreate; initList must already have
    * run.
    */
   static void access$5100(AppProvider activity) {
      activity.listView.setOnScrollListener(new LoadMoreScrollListener(activity));
      activity.listView.setOnItemClickListener(new ItemClickListener(activity));
   }

   /**
    * Requests the bidders for the given level, passed on as a string (level 2 becomes "2"), with
    * an empty url; UpdateListRunnable receives the same level.
    */
   static void access$5800(AppProvider activity, int level) {
      activity.requestTask = new JsonRequestTask8(instance, activity.index, "", Integer.toString(level), new UpdateListRunnable(activity, level), new RefreshAdapterRunnable(activity),
            new DialogShowRunnable(activity));
      activity.requestTask.execute(new Void[0]);
   }

   static void access$6100(AppProvider activity) {
      activity.changed = true;
   }

   @Override
   public void onBackPressed() {
      if(this.changed) {
         // -1 is RESULT_OK.
         this.setResult(-1);
      }

      super.onBackPressed();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only RESULT_OK results are acted on.
      if(resultCode != -1) {
         return;
      }
      if(data != null) {
         // MOVE 300 or 305 forwards the data to this screen's caller and closes it; any other MOVE
         // value is ignored.
         switch (data.getExtras().getInt("MOVE")) {
            case 305:
               this.setResult(-1, data);
               this.finish();
               return;
            case 300:
               this.setResult(-1, data);
               this.finish();
               return;
            default:
               return;
         }
      } else {
         // Without data, request 5000 resets paging, empties the bidder list and reloads the
         // detail from scratch.
         switch (requestCode) {
            case 5000:
               this.page = 0;
               this.changed = true;
               this.hasMore = false;
               this.adapter.bidders.items.clear();
               this.adapter.notifyDataSetChanged();
               this.loadAuctionDetail();
               break;
            default:
         }
      }
   }
}
