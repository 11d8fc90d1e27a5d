/*
 * Shows an advertising detail screen with like, share and install bars, then fetches the detail in
 * the background. onCreate registers the activity in the shared ActivityManager list and binds the
 * header and the three bottom items. It then reads INDEX and WORKTYPE from the intent and calls
 * loadDetail, which builds a DetailRequestTask with a ProductItemBinder2 success callback and a
 * NoopTask2 failure callback. resultOk is set after a successful child result or through
 * access$4700, and it decides whether a back press returns RESULT_OK.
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

public class AdvertisingDetailsActivity extends FragmentActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the activity being
     * destroyed, so a newer screen keeps its reference.
     */
    private static AdvertisingDetailsActivity instance;
    private final int requestCode = 5000;
    private String workType;
    ProductItem detail;
    ImageView entryIcon;
    RelativeLayout entryItem;
    TextView entryText;
    DetailRequestTask detailTask;
    boolean resultOk = false;
    String index;
    RelativeLayout likeItem;
    TextView likeText;
    private RelativeLayout shareItem;

    public static AdvertisingDetailsActivity getInstance() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register this activity in the shared activity list.
        ActivityManager manager = ActivityManager.InstanceHolder.instance;
        if (manager.activities == null) {
            manager.activities = new ArrayList<>();
        }
        manager.activities.add(this);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the
        // framework throws.
        requestWindowFeature(1);
        instance = this;
        setContentView(R.layout.advertising_details);
        ErrorMessages.Tracker.track(instance);
        ((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.action_header));
        ((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new CloseClickListener(this));
        // Both extras are required: without an extras bundle getExtras returns null and onCreate
        // fails here.
        index = getIntent().getExtras().getString("INDEX");
        workType = getIntent().getExtras().getString("WORKTYPE");
        likeItem = (RelativeLayout) findViewById(R.id.item1);
        shareItem = (RelativeLayout) findViewById(R.id.item2);
        entryItem = (RelativeLayout) findViewById(R.id.item3);
        ImageView image = (ImageView) likeItem.findViewById(R.id.image);
        // An OutOfMemoryError while decoding the icon is swallowed, so the image stays empty
        // instead of the screen crashing; the other two icons are handled the same way.
        try {
            image.setImageResource(R.drawable.bottom_like_ico);
        } catch (OutOfMemoryError e) {
        }
        likeText = (TextView) likeItem.findViewById(R.id.text);
        // The like count shows a formatted zero until the detail arrives.
        likeText.setText(DateFormatter.formatThousands(0));
        image = (ImageView) shareItem.findViewById(R.id.image);
        try {
            image.setImageResource(R.drawable.bottom_share_ico);
        } catch (OutOfMemoryError e) {
        }
        ((TextView) shareItem.findViewById(R.id.text)).setText(getResources().getString(R.string.common_bottom_msg_sns));
        shareItem.setOnClickListener(new ShareClickListener(this));
        entryIcon = (ImageView) entryItem.findViewById(R.id.image);
        try {
            entryIcon.setImageResource(R.drawable.bottom_entry_ico);
        } catch (OutOfMemoryError e) {
        }
        entryText = (TextView) entryItem.findViewById(R.id.text);
        entryText.setText(getResources().getString(R.string.common_bottom_msg_install));
        loadDetail();
    }

    private void loadDetail() {
        // index becomes the request's title field and workType its text field, following the
        // constructor's parameter order.
        detailTask = new DetailRequestTask(instance, index, workType, new ProductItemBinder2(this), new NoopTask2(this));
        detailTask.execute(new Void[0]);
    }

    static void access$4700(AdvertisingDetailsActivity activity) {
        activity.resultOk = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; only request code 5000, the value of requestCode, sets resultOk and
        // reloads the detail, and other results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 5000 :
                    resultOk = true;
                    loadDetail();
                    break;
                default :
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (resultOk) {
            setResult(-1);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
