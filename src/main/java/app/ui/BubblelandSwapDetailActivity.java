package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.util.ArrayList;

/**
 * Shows swap details for the item named by the "INDEX" extra. The latest created instance is kept
 * in a static field.
 */
public class BubblelandSwapDetailActivity extends FragmentActivity {
   static BubblelandSwapDetailActivity instance = null;
   ApplicationMain_NetworkAsyncTask networkTask;
   RelativeLayout item1Layout;
   private RelativeLayout item2Layout;
   private RelativeLayout item3Layout;
   /**
    * Matches the 5000 case in onActivityResult, which reloads both tasks.
    */
   private final int requestCode = 5000;
   String currentCount = "0";
   String index;
   String resultMessage;
   boolean swapped = false;
   TextView itemText;
   static DianboxRequestTask swapTask;

   public static BubblelandSwapDetailActivity getInstance() {
      return instance;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      // Configuration changes are intentionally ignored
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registers with the shared activity stack, creating its list on first use.
      ActivityManager manager = ActivityManager.InstanceHolder.instance;
      if (manager.activities == null) {
         manager.activities = new ArrayList<>();
      }
      manager.activities.add(this);
      // requestWindowFeature must come before setContentView, otherwise Android throws.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Set before the tasks start, because they are built with the static instance.
      instance = this;
      setContentView(R.layout.bubbleland_swap_detail_activity);
      ErrorMessages.Tracker.track(instance);
      TextView title = (TextView) findViewById(R.id.header_title);
      Resources resource = getResources();
      title.setText(resource.getString(R.string.bubbleland_header));
      ImageView headerButton = (ImageView) findViewById(R.id.header_btn);
      headerButton.setOnClickListener(new BackButtonListener(this));
      // Missing extras make this throw, so the starting Intent must carry "INDEX".
      Bundle data = getIntent().getExtras();
      index = data.getString("INDEX");
      // The detail request uses index, so it must run after the extras lookup.
      startSwapTask();
      item1Layout = (RelativeLayout) findViewById(R.id.item1);
      item2Layout = (RelativeLayout) findViewById(R.id.item2);
      item3Layout = (RelativeLayout) findViewById(R.id.item3);
      ImageView item1DescImgView = (ImageView) item1Layout.findViewById(R.id.image);
      // An OutOfMemoryError while loading an icon is swallowed, leaving that image empty.
      try {
         item1DescImgView.setImageResource(R.drawable.bottom_like_ico);
      } catch (OutOfMemoryError e) { }
      itemText = (TextView) item1Layout.findViewById(R.id.text);

      itemText.setText(DateFormatter.formatThousands(0));

      ImageView item2ImgView = (ImageView) item2Layout.findViewById(R.id.image);
      try {
         item2ImgView.setImageResource(R.drawable.bottom_share_ico);
      }catch (OutOfMemoryError e){}
      TextView item2Text = (TextView) item2Layout.findViewById(R.id.text);
      item2Text.setText(getString(R.string.common_bottom_msg_sns));
      item2Layout.setOnClickListener(new ButtonActionListener(this));

      ImageView item3ImgView = (ImageView) item3Layout.findViewById(R.id.image);
      try {
         item3ImgView.setImageResource(R.drawable.bottom_trade_ico);
      }catch (OutOfMemoryError e){}
      TextView item3Text = (TextView) item3Layout.findViewById(R.id.text);
      item3Text.setText(getString(R.string.enum_category_Type_Swap));
      item3Layout.setOnClickListener(new SwapClickListener(this));
      // The default delivery address is fetched now, so the swap press finds it on the device.
      new PhotoHelper(instance);

      startNetworkTask();
   }

   @Override
   protected void onDestroy() {
      ActivityManager.InstanceHolder.instance.removeActivity(this);
      super.onDestroy();
   }

   private void startSwapTask() {
      swapTask = new DianboxRequestTask(instance, index,
            new ProductItemBinder(this), null, new ShowMessageRunnable2(this));
      swapTask.execute();
   }
   /**
    * Static, so the latest request is shared across instances and read by its callbacks.
    */
   static RefreshRequestTask detail;

   private void startNetworkTask() {
      networkTask = new ApplicationMain_NetworkAsyncTask(
            instance, new PointLoader(this), new IdleRunnable3(this));
      networkTask.execute();
   }

   // Asks for swap confirmation once the detail result is available
   static void access$4900(BubblelandSwapDetailActivity activity) {
      // Does nothing until the detail request has a result. The message is resultMessage followed
      // by a fixed suffix.
      if (swapTask.result != null) {
         MultiDialog alert = new MultiDialog(instance, ButtonType.Button_Two);
         alert.setTitle(activity.getString(R.string.dialog_header));
         alert.setMessage(activity.resultMessage + activity.getString(R.string.bubbleland_swap_result_msg10));
         alert.setOneButton(activity.getString(R.string.dialog_button_ok), new DialogConfirmListener4(activity, alert));
         alert.setTwoButton(activity.getString(R.string.dialog_button_cancle), new DialogDismissListener2(activity, alert));
         alert.show();
      }
   }

   static void access$5000(BubblelandSwapDetailActivity activity) {
      activity.swapped = true;
   }

   @Override
   public void onBackPressed() {
      // The caller gets RESULT_OK only after a swap was recorded. Otherwise the default result
      // stands.
      if (swapped) {
         setResult(RESULT_OK);
      }
      super.onBackPressed();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Non-OK results are ignored. A returned Intent with MOVE 300 or 305 is passed on and the
      // screen closes. Other MOVE values do nothing, and a non-null Intent with no extras throws.
      if (resultCode != Activity.RESULT_OK) return;
      if (data != null) {
         Bundle dataExtras = data.getExtras();
         switch (dataExtras.getInt("MOVE")) {
         case 305:
            setResult(RESULT_OK, data);
            finish();
            break;
         case 300:
            setResult(RESULT_OK, data);
            finish();
            break;
         }
         return;
      }
      // Only a null Intent with request code 5000 reloads the details and points.
      switch (requestCode) {
      case 5000:
         startSwapTask();
         startNetworkTask();
         break;
      }
   }
}
