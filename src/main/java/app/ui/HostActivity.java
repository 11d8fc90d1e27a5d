/*
 * Displays a product taken from the ProductDetail parcel in the DETAIL extra: its title, price,
 * like count and image, the DESC comment and the spent amount from buyPrice. It adds itself to the
 * shared activity list, starts an ApplicationMain_NetworkAsyncTask with AccountPointRunnable and
 * NoOpRunnable3, and wires the inquiry, list and main buttons. The delivery name, address and cell
 * views are handed to a new PhotoHelper at creation and again when request 3000 returns OK. A back
 * press always reports RESULT_OK.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.util.ArrayList;

public class HostActivity extends FragmentActivity {

    /**
     * A final int with a constant initializer is a constant variable, which lets the switch in
     * onActivityResult use these two codes as case labels.
     */
    private final int requestCodeOpen = 2000;
    private final int requestCodeRefresh = 3000;

    private Button mainButton;
    private Button listButton;
    private Button inquiryButton;

    private ImageView infoImage;
    private TextView itemTitle;
    private TextView itemPoint;
    private TextView itemLike;
    private TextView itemComment;
    private TextView deliveryName;
    private TextView deliveryAddress;
    private TextView deliveryCell;
    private TextView exhaustedPoint;
    /**
     * Unlike the other views, remainingPoint is package-visible, so other classes in this package
     * can set it.
     */
    TextView remainingPoint;

    private ProductDetail detail;

    private ApplicationMain_NetworkAsyncTask networkTask;

    /**
     * Set in onCreate and returned by getInstance.
     */
    private static HostActivity instance;

    public static HostActivity getInstance() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
        if (activityManager.activities == null) {
            activityManager.activities = new ArrayList<>();
        }
        activityManager.activities.add(this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = HostActivity.this;
        setContentView(R.layout.bubbleland_swap_result);
        ErrorMessages.Tracker.track(instance);

        // Header 셋팅
        ((TextView)findViewById(R.id.header_title)).setText(getResources().getString(R.string.bubbleland_header));
        ((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener6(this));

        // Precondition: the starting intent must carry extras with a ProductDetail under DETAIL,
        // or the reads below fail on null.
        detail = (ProductDetail) getIntent().getExtras().getParcelable("DETAIL");

        infoImage = (ImageView)findViewById(R.id.info_image);
        itemTitle = (TextView)findViewById(R.id.item_title);
        itemPoint = (TextView)findViewById(R.id.item_point);
        itemLike = (TextView)findViewById(R.id.item_like);

        itemTitle.setText(detail.title);
        // A null price shows as 0; otherwise it must parse as an int, so "12000" reaches
        // formatThousands as 12000 and "12,000" throws.
        itemPoint.setText(DateFormatter.formatThousands(Integer.parseInt(detail.price != null?detail.price:"0")));
        itemLike.setText(detail.likeCount);

        UniversalImageLoader.displayImage(instance, detail.imageUrl, infoImage, UniversalImageLoader.vertical_product_default);

        deliveryName = (TextView)findViewById(R.id.view_delivery_name);
        deliveryAddress = (TextView)findViewById(R.id.view_delivery_address);
        deliveryCell = (TextView)findViewById(R.id.view_delivery_cell);
        itemComment = (TextView)findViewById(R.id.item_selrcmt);
        // DESC is optional: any exception while reading or setting it is ignored, and the view
        // keeps its layout text.
        try{itemComment.setText(getIntent().getExtras().getString("DESC"));}catch(Exception e){}


        inquiryButton = (Button)findViewById(R.id.move_inquiry);
        inquiryButton.setOnClickListener(new UserProfileClickListener(this));

        exhaustedPoint = (TextView)findViewById(R.id.exhausted_point);
        remainingPoint = (TextView)findViewById(R.id.remaining_point);
        // buyPrice is passed as a String to formatThousandsText without being parsed here.
        exhaustedPoint.setText(DateFormatter.formatThousandsText(getIntent().getExtras().getString("buyPrice")));

        // Built and executed in onCreate, so the request runs each time the screen is created.
        networkTask = new ApplicationMain_NetworkAsyncTask(instance,
                new AccountPointRunnable(this),
                new NoOpRunnable3(this));

        networkTask.execute();

        listButton = (Button)findViewById(R.id.move_list);
        mainButton = (Button)findViewById(R.id.move_main);
        listButton.setOnClickListener(new MoveResultClickListener(this));
        mainButton.setOnClickListener(new MoveResultClickListener2(this));

        // The object is not kept; constructing it over the three delivery views is the whole step,
        // and onActivityResult repeats it for request 3000.
        new PhotoHelper(instance, deliveryName, deliveryAddress, deliveryCell);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, so that it
        // reaches the caller.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // After an OK from request 2000, ServiceActivity opens, and its OK result comes back
            // as 3000 below.
            case requestCodeOpen: {
                Intent i = new Intent(instance, ServiceActivity.class);
                startActivityForResult(i, requestCodeRefresh);
                break;
            }
            // Sets up the delivery views again after ServiceActivity returns OK.
            case requestCodeRefresh: {
                new PhotoHelper(instance, deliveryName, deliveryAddress, deliveryCell);
                break;
            }
        }
    }
}
