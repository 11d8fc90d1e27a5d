/*
 * Shows one lottery item, identified by the INDEX extra, with a back button and a bottom bar of
 * like, share and entry buttons. onCreate registers the activity with ActivityManager and stores
 * it as the static instance that the tracker and tasks receive. When BaseRequest.loggedIn is set,
 * it starts ItemRequestTask and binds the bar at once; otherwise it runs LoginTask with a
 * RefreshTask callback. needsRefresh decides whether leaving reports RESULT_OK. onActivityResult
 * either passes a MOVE result up and finishes, or reloads the item.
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

public class LotteryDetailActivity extends FragmentActivity {

    private final int requestCode = 5000;
    ProductDetail detail;
    String index;
    ItemRequestTask listTask;
    LoginTask loadTask;
    RelativeLayout likeItem;
    TextView likeText;
    boolean needsRefresh = false;

    public LotteryDetailActivity() {
    }

    /**
     * Returns whichever instance ran onCreate last; onDestroy does not clear it.
     */
    public static LotteryDetailActivity getInstance() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The shared activity list is created on first use, then this activity is appended;
        // onDestroy removes it again.
        ActivityManager manager = ActivityManager.InstanceHolder.instance;
        if (manager.activities == null)
            manager.activities = new ArrayList<>();
        manager.activities.add(this);
        // 1 is the no-title window feature, which must be requested before setContentView.
        requestWindowFeature(1);
        // Set before the tracker call and the tasks below, which are all given instance rather
        // than this.
        instance = this;
        setContentView(R.layout.bubbleland_lottery_detail_activity);
        ErrorMessages.Tracker.track(instance);
        TextView header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText(getResources().getString(R.string.bubbleland_header));
        ImageView header_btn = (ImageView) findViewById(R.id.header_btn);
        header_btn.setOnClickListener(new BackButtonClickListener(this));
        // Throws if the launching intent carries no extras; a missing INDEX simply leaves index
        // null.
        index = getIntent().getExtras().getString("INDEX");
        if (BaseRequest.loggedIn) {
            startListTask();
            bindBottomItems();
        } else {
            loadTask = new LoginTask(instance, new RefreshTask(this), new DialogRunnable3(this));
            loadTask.execute(new Void[0]);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    final void startListTask() {
        // Builds a fresh task for index on every call, with ProductInfoBinder2 and
        // ShowMessageRunnable as callbacks built from this activity.
        listTask = new ItemRequestTask(instance, index, new ProductInfoBinder2(this), null, new ShowMessageRunnable(this));
        listTask.execute(new Void[0]);
    }

    // 绑定底部导航按钮
    final void bindBottomItems() {
        likeItem = (RelativeLayout) findViewById(R.id.item1);
        shareItem = (RelativeLayout) findViewById(R.id.item2);
        entryItem = (RelativeLayout) findViewById(R.id.item3);
        // 喜欢
        ImageView imageView = (ImageView) likeItem.findViewById(R.id.image);
        // Each icon load catches only OutOfMemoryError, so a failed image leaves its button
        // without an icon while the rest of the bar still binds.
        try {
            imageView.setImageResource(R.drawable.bottom_like_ico);
        } catch (OutOfMemoryError err) {
        }
        likeText = (TextView) likeItem.findViewById(R.id.text);
        likeText.setText(DateFormatter.formatThousands(0));
        // 分享
        try {
            ImageView share_imageView = (ImageView) shareItem.findViewById(R.id.image);
            share_imageView.setImageResource(R.drawable.bottom_share_ico);
        } catch (OutOfMemoryError err) {
        }
        TextView share_text = (TextView) shareItem.findViewById(R.id.text);
        share_text.setText(getString(R.string.common_bottom_msg_sns));
        shareItem.setOnClickListener(new OpenClickListener(this));
        // 立即参与
        try {
            ImageView entry_imageView = (ImageView) entryItem.findViewById(R.id.image);
            entry_imageView.setImageResource(R.drawable.bottom_entry_ico);
        } catch (OutOfMemoryError err) {
        }
        TextView entry_text = (TextView) entryItem.findViewById(R.id.text);
        entry_text.setText(getString(R.string.enum_category_Type_Lottery));
        entryItem.setOnClickListener(new OpenDetailClickListener(this));
    }

    static void markNeedsRefresh(LotteryDetailActivity activity) {
        activity.needsRefresh = true;
    }

    @Override
    public void onBackPressed() {
        // -1 is RESULT_OK; without needsRefresh the caller gets the default result.
        if (needsRefresh) {
            setResult(-1);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        if (j != -1) {
            return;
        } else {
            if (intent != null) {
                // MOVE values 300 and 305 both forward the same intent to the caller and close
                // this screen; any other value does nothing.
                switch (intent.getExtras().getInt("MOVE")) {
                    case 300:
                        setResult(-1, intent);
                        finish();
                        break;
                    case 305:
                        setResult(-1, intent);
                        finish();
                        break;
                }
            } else {
                // A result without data counts only for request 5000: the item is reloaded, and
                // the caller will be told to refresh on back.
                switch (i) {
                    case 5000:
                        needsRefresh = true;
                        startListTask();
                        break;
                }
            }
            return;
        }
    }

    private static LotteryDetailActivity instance;
    private RelativeLayout entryItem;
    private RelativeLayout shareItem;
}
