/*
 * Runs a three-reel slot screen for one product, which the launching Intent passes under "DETAIL".
 * onCreate registers the activity with ActivityManager, fills the product header, and sets up
 * three cyclic, disabled PagingView reels. Each reel gets its own SlotAdapter, and all share one
 * scroll listener. Other classes in the package drive the flow through static helpers:
 * startNetworkTask runs a point check, startAuctionTask runs the draw, scrollSlot flings a reel,
 * and showNoPrizeDialog or showResultErrorDialog report the outcome. Those helpers set and read
 * the flags backEnabled, networkStarted, spinning, stopRequested and dialogShown, and results go
 * back to the caller through setResult.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Random;

public class DialogActions extends FragmentActivity
{
  /**
   * Set in onCreate. getInstance returns the most recently created screen, and several helpers
   * build dialogs and tasks with it rather than with their parameter.
   */
  static DialogActions instance;
  TextView joinView;
  private TextView pointView;
  private TextView likeView;
  private TextView titleView;
  private ImageView infoImageView;
  Button confirmButton;
  ProductDetail item;
  AuctionTask auctionTask;
  /**
   * While this is false, onBackPressed does nothing, so the screen cannot be left with back. It is
   * changed through setBackEnabled.
   */
  private boolean backEnabled = true;
  ApplicationMain_NetworkAsyncTask networkTask;
  /**
   * Set once the point check starts. After that, leaving with back reports RESULT_OK (-1) to the
   * caller.
   */
  boolean networkStarted = false;
  private final int shortDelayMs = 2000;

  private final int mediumDelayMs = 5000;

  private final int longDelayMs = 8000;
  boolean spinning = false;

  boolean stopRequested = false;
  /**
   * Guards the two outcome dialogs: whichever sets it first is shown, and the other is dropped
   * until clearDialogShown or confirmResult resets it.
   */
  boolean dialogShown = false;

  /**
   * One listener instance is added to each reel's scrollListeners, so all three reels report to
   * the same object.
   */
  private DrawerHelper.SlotClickListener reelListener = new DrawerHelper.SlotClickListener(this);

  /**
   * Same value as the literal 5000 that onActivityResult checks when a result comes back without
   * data.
   */
  private final int resultRequestCode = 5000;

  public static DialogActions getInstance()
  {
    return instance;
  }

  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    ActivityManager localActivityManager = ActivityManager.InstanceHolder.instance;

    // The shared manager's list is created the first time any activity registers.
    if (localActivityManager.activities == null)
    {
      localActivityManager.activities = new ArrayList();
    }

    localActivityManager.activities.add(this);

    // 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
    requestWindowFeature(1);

    instance = this;

    setContentView(R.layout.bubbleland_lottery_participation);

    ErrorMessages.Tracker.track(instance);

    TextView localTextView = (TextView)findViewById(R.id.header_title);
    localTextView.setText(getResources().getString(R.string.bubbleland_header));
    ((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener9(this));

    setupSlot(R.id.slot_1);
    setupSlot(R.id.slot_2);
    setupSlot(R.id.slot_3);
    // All three reels start on the same random face, from 0 to 6, one index for each slot image.
    Random localRandom = new Random();
    int i = localRandom.nextInt(7);
    ((PagingView)findViewById(R.id.slot_1)).setCurrentItem(i);
    ((PagingView)findViewById(R.id.slot_2)).setCurrentItem(i);
    ((PagingView)findViewById(R.id.slot_3)).setCurrentItem(i);
    // Throws if the Intent has no extras, so the caller must put a ProductDetail under "DETAIL".
    this.item = ((ProductDetail)getIntent().getExtras().getParcelable("DETAIL"));
    this.infoImageView = ((ImageView)findViewById(R.id.info_image));
    this.titleView = ((TextView)findViewById(R.id.item_title));
    this.pointView = ((TextView)findViewById(R.id.item_point));
    this.likeView = ((TextView)findViewById(R.id.item_like));
    this.titleView.setText(this.item.title);
    // A null price is shown as 0. A price that is not an integer throws NumberFormatException from
    // onCreate.
    this.pointView.setText(DateFormatter.formatThousands(Integer.parseInt(this.item.price == null ? "0" : this.item.price)));

    this.likeView.setText(this.item.likeCount);

    UniversalImageLoader.displayImage(instance, this.item.imageUrl, this.infoImageView, UniversalImageLoader.vertical_product_default);

    this.confirmButton = ((Button)findViewById(R.id.confirm));
    this.confirmButton.setOnClickListener(new ExchangeClickListener2(this));
    // The default delivery address is fetched now, so the draw press finds it on the device.
    new PhotoHelper(instance);

    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.vertical_item1);

    TextView localTextView1 = (TextView)localLinearLayout.findViewById(R.id.item_text);

    localTextView1.setText(DateFormatter.formatDday(instance, this.item.endDate));
    localTextView1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_time_ico, 0, 0);

    localLinearLayout = (LinearLayout)findViewById(R.id.vertical_item2);

    TextView localTextView2 = (TextView)localLinearLayout.findViewById(R.id.item_text);

    localTextView2.setText(this.item.sellerName);
    localTextView2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_remain_ico, 0, 0);

    localLinearLayout = (LinearLayout)findViewById(R.id.vertical_item3);

    // Kept in a package-visible field, unlike the views of the other two info rows.
    this.joinView = ((TextView)localLinearLayout.findViewById(R.id.item_text));

    this.joinView.setText(this.item.footer);
    this.joinView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_join_ico, 0, 0);
  }

  @Override
  protected void onDestroy() {
    // Removes the entry that onCreate added to the shared manager.
    ActivityManager.InstanceHolder.instance.removeActivity(this);
    super.onDestroy();
  }

  public static void setBackEnabled(DialogActions paramDialogActions, boolean paramBoolean)
  {
    paramDialogActions.backEnabled = paramBoolean;
  }

  public void onBackPressed()
  {
    if (this.backEnabled)
    {
      if (this.networkStarted)
      {
        // -1 is Activity.RESULT_OK.
        setResult(-1);
      }

      super.onBackPressed();
    }
  }

  public static AuctionTask getAuctionTask(DialogActions paramDialogActions)
  {
    return paramDialogActions.auctionTask;
  }

  static void startNetworkTask(DialogActions paramDialogActions)
  {
    // The flag is set before the task runs, so a back press during the check already reports
    // RESULT_OK.
    paramDialogActions.networkStarted = true;
    paramDialogActions.networkTask = new ApplicationMain_NetworkAsyncTask(instance, new LotteryPointCheckRunnable(paramDialogActions), new LotteryNetworkErrorCallback(paramDialogActions));

    paramDialogActions.networkTask.execute(new Void[0]);
  }

  public static void setSpinning(DialogActions paramDialogActions, boolean paramBoolean)
  {
    paramDialogActions.spinning = paramBoolean;
  }

  public static boolean isStopRequested(DialogActions paramDialogActions)
  {
    return paramDialogActions.stopRequested;
  }

  static void startAuctionTask(DialogActions paramDialogActions)
  {
    // The draw uses the item's index and product index. Its outcome arrives through one of three callbacks.
    paramDialogActions.auctionTask = new AuctionTask(instance, paramDialogActions.item.id, paramDialogActions.item.remaining, new LotteryDrawCallback(paramDialogActions), new LotteryDrawFailCallback(paramDialogActions), new ShowDialogTask(paramDialogActions));

    // An AsyncTask runs only once, so each draw builds a new AuctionTask here. auctionTask keeps
    // the latest one for showResultErrorDialog and getAuctionTask.
    paramDialogActions.auctionTask.execute(new Void[0]);
  }

  static void resetSlots(DialogActions paramDialogActions)
  {
    // Each call makes a fresh SlotAdapter, which decodes the seven bitmaps again. It also adds
    // reelListener once more to each reel's scrollListeners.
    paramDialogActions.setupSlot(R.id.slot_1);
    paramDialogActions.setupSlot(R.id.slot_2);
    paramDialogActions.setupSlot(R.id.slot_3);
    int i = new Random().nextInt(7);
    ((PagingView)paramDialogActions.findViewById(R.id.slot_1)).setCurrentItem(i);
    ((PagingView)paramDialogActions.findViewById(R.id.slot_2)).setCurrentItem(i);
    ((PagingView)paramDialogActions.findViewById(R.id.slot_3)).setCurrentItem(i);
  }

  public static void showNoPrizeDialog(DialogActions paramDialogActions)
  {
    if (!paramDialogActions.dialogShown)
    {
      // Set before the dialog is built, so a second outcome arriving while this dialog is open is
      // ignored. The confirm button is also enabled again here.
      paramDialogActions.dialogShown = true;
      paramDialogActions.confirmButton.setEnabled(true);
      MultiDialog localMultiDialog = new MultiDialog(instance, ButtonType.Button_ONE);

      localMultiDialog.setTitle(paramDialogActions.getString(R.string.dialog_header));
      localMultiDialog.setMessage(paramDialogActions.getString(R.string.bubbleland_lottery_msg6));
      localMultiDialog.setOneButton(paramDialogActions.getString(R.string.dialog_button_ok), new DialogOkListener3(paramDialogActions, localMultiDialog));

      localMultiDialog.show();
    }
  }

  static void clearDialogShown(DialogActions paramDialogActions)
  {
    paramDialogActions.dialogShown = false;
  }

  // After the draw's error dialog: a new draw may be asked for.
  static void confirmResult(DialogActions paramDialogActions)
  {
    paramDialogActions.dialogShown = false;
    paramDialogActions.spinning = false;
  }

  public static void showResultErrorDialog(DialogActions paramDialogActions)
  {
    if (!paramDialogActions.dialogShown)
    {
      paramDialogActions.dialogShown = true;
      paramDialogActions.confirmButton.setEnabled(true);
      MultiDialog localMultiDialog = new MultiDialog(instance, ButtonType.Button_ONE);

      localMultiDialog.setTitle(paramDialogActions.getString(R.string.dialog_header));

      // Needs startAuctionTask to have run, because auctionTask is read directly. The task's own
      // text is shown unless it is null, empty or equal to the generic error text, in which case a
      // lottery-specific message replaces it.
      String str = paramDialogActions.auctionTask.message;

      if ((str == null) || (str.isEmpty()) || (str.equals(ErrorMessages.ErrorMessage.getMessage(instance))))
      {
        str = paramDialogActions.getString(R.string.bubbleland_lottery_msg7);
      }

      localMultiDialog.setMessage(str);
      localMultiDialog.setOneButton(paramDialogActions.getString(R.string.dialog_button_ok), new DialogDismissListener5(paramDialogActions, localMultiDialog));

      localMultiDialog.show();
    }
  }

  final void setupSlot(int paramInt)
  {
    PagingView localPagingView = (PagingView)findViewById(paramInt);

    localPagingView.setViewAdapter(new SlotAdapter(this));

    localPagingView.setCurrentItem(0);

    DrawerHelper.SlotClickListener localSlotClickListener = this.reelListener;

    localPagingView.scrollListeners.add(localSlotClickListener);

    localPagingView.setCyclic(true);

    localPagingView.setEnabled(false);
  }

  public static PagingView findSlot(DialogActions paramDialogActions, int paramInt)
  {
    return (PagingView)paramDialogActions.findViewById(paramInt);
  }

  // Scrolls the slot by the given number of items, measured from its current offset.
  static void scrollSlot(DialogActions paramDialogActions, int paramInt1, int paramInt2, int paramInt3)
  {
    PagingView localPagingView = (PagingView)paramDialogActions.findViewById(paramInt1);

    // The distance in pixels is item height times item count, minus the current scrollOffset. For
    // example, height 82, 3 items and offset 20 give 246 - 20 = 226.
    int i = localPagingView.getItemHeight() * paramInt2 - localPagingView.scrollOffset;

    localPagingView.flinger.fling(i, paramInt3);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK (-1) results are handled, and anything else is ignored.
    if (resultCode != -1)
    {
      return;
    }

    if (data != null)
    {
      // MOVE values 305 and 300 both pass the returned Intent up and close this screen. Any other
      // MOVE value does nothing.
      switch (data.getExtras().getInt("MOVE"))
      {
      case 305:
        setResult(-1, data);

        finish();

        break;
      case 300:
        setResult(-1, data);

        finish();
      }
    }
    else
    {
      switch (requestCode)
      {
      // A result without data closes the screen only for request code 5000.
      case 5000:
        setResult(-1);

        finish();
      }
    }
  }

  final class SlotAdapter extends ImageItemAdapter
  {
    private DialogActions outerActivity = DialogActions.this;

    /**
     * Converts 100 by 82 dp to pixels, rounding to the nearest pixel. For example, density 2.0
     * gives 200 by 164, and density 1.5 gives 150 by 123.
     */
    private int slotWidth = (int)(100.0F * this.outerActivity.getResources().getDisplayMetrics().density + 0.5F);

    private int slotHeight = (int)(82.0F * this.outerActivity.getResources().getDisplayMetrics().density + 0.5F);

    /**
     * Seven faces. Their order in this array is the index used by getImageView and setCurrentItem,
     * so the random start from 0 to 6 can land on each face.
     */
    private final int[] slotImages = { R.drawable.bubble_slot_blue_ico, R.drawable.bubble_slot_bluegreen_ico, R.drawable.bubble_slot_green_ico, R.drawable.bubble_slot_orange_ico, R.drawable.bubble_slot_red_ico, R.drawable.bubble_slot_violet_ico, R.drawable.bubble_slot_yellow_ico };

    private DialogActions activity;
    /**
     * -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
    private ArrayList bitmapCache;

    public final int getItemsCount()
    {
      return this.slotImages.length;
    }

    public SlotAdapter(DialogActions paramDialogActions)
    {
      super();

      this.activity = paramDialogActions;

      // Each scaled bitmap is held through a SoftReference, so the system may reclaim it when
      // memory is low, and getImageView then decodes it again.
      this.bitmapCache = new ArrayList(7);

      int[] arrayOfInt = this.slotImages;

      for (int i = 0; i < arrayOfInt.length; i++)
      {
        int j = arrayOfInt[i];
        Bitmap localBitmap = decodeSlotBitmap(j);
        SoftReference localSoftReference = new SoftReference(localBitmap);

        this.bitmapCache.add(localSoftReference);
      }
    }

    private Bitmap decodeSlotBitmap(int paramInt)
    {
      Bitmap localBitmap1 = BitmapFactory.decodeResource(this.activity.getResources(), paramInt);

      // The filter flag true smooths the scaled image.
      Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, this.slotWidth, this.slotHeight, true);

      try
      {
        if (localBitmap1.isRecycled())
        {
          localBitmap1.recycle();
        }
      }
      catch (Exception localException)
      {
      }

      return localBitmap2;
    }

    public final ImageView getImageView(int paramInt, View paramView)
    {
      ImageView localImageView;
      // Reuses the view passed in when there is one, and otherwise creates a new ImageView.
      if (paramView != null)
      {
        localImageView = (ImageView)paramView;
      }
      else
      {
        localImageView = new ImageView(this.activity);
      }

      localImageView.setLayoutParams(this.layoutParams);

      SoftReference localSoftReference = (SoftReference)this.bitmapCache.get(paramInt);
      Bitmap localBitmap1 = (Bitmap)localSoftReference.get();

      // A cleared reference is replaced in place, so the cache keeps exactly one entry for each of
      // the seven faces.
      if (localBitmap1 == null)
      {
        int i = this.slotImages[paramInt];
        localBitmap1 = decodeSlotBitmap(i);
        localSoftReference = new SoftReference(localBitmap1);
        this.bitmapCache.set(paramInt, localSoftReference);
      }

      localImageView.setImageBitmap(localBitmap1);

      return localImageView;
    }
  }
}
