/*
 * Shows one product's details with a reviews and inquiry tab area and a bottom bar of like, share
 * and buy buttons. onCreate registers the activity in the shared ActivityManager list and the
 * static instance, reads the INDEX and DETAIL extras, then binds the info area, the tabs and the
 * bottom bar, whose clicks go to listener classes holding this activity; onDestroy takes it off
 * the list. onActivityResult either passes a MOVE result back and finishes, or reloads the product
 * through ProductHolder after login.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

public class ProductDetailActivity extends FragmentActivity
{
    /**
     * Most recently created instance, assigned in onCreate before anything here reads it; the
     * tracker and image loader calls use it as their context.
     */
    private static ProductDetailActivity instance = null;

    public static ProductDetailActivity getInstance()
    {
        return ProductDetailActivity.instance;
    }

    /**
     * Static, so one flag serves every instance: when true, onBackPressed sets RESULT_OK before
     * the normal back handling closes the screen.
     */
    public static boolean returnResultOnBack = false;

    String itemIndex = null;
    ProductInfo product = null;

    // View
    FrameLayout contentFrame;
    RelativeLayout reviewsLayout;
    TextView reviewsText;
    RelativeLayout inquiryLayout;
    TextView inquiryText;

    CommentsListFragment viewModel;
    CommentsReadFragment shareHelper;

    TextView likeText = null;// likeLayout - text

    private ImageView productImage = null;
    private TextView titleText = null;
    private TextView descriptionText = null;
    private TextView pointText = null;
    private TextView likeCountText = null;
    private TextView commentCountText = null;

    ProductHolder loadTask;
    /**
     * Request code 5000 marks the login result in onActivityResult; as a final field with a
     * constant initializer it is a compile-time constant, which lets it be a case label.
     */
    private final int loginRequestCode = 5000;

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // register this activity in the shared activity list
        ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
        // The shared list is created on first use, so the first activity to register does not meet
        // a null list.
        if (activityManager.activities == null)
        {
            activityManager.activities = new ArrayList<>();
        }
        activityManager.activities.add(this);

        // requestWindowFeature only takes effect before setContentView, hence its place ahead of
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = this;

        setContentView(R.layout.dianbox_comments_activity);
        ErrorMessages.Tracker.track(instance);
        ((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.dianbox_header));
        ((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener11(this));

        // The launching intent must carry extras with INDEX and a ProductInfo parcelable under
        // DETAIL; product is used without a null check in bindProductInfo and the stock test
        // below.
        itemIndex = getIntent().getExtras().getString("INDEX");
        product = getIntent().getExtras().getParcelable("DETAIL");

        bindProductInfo();
        // bindTabs ends by clicking the reviews tab, so that tab's handler runs once while the
        // screen is created.
        bindTabs();


        likeLayout = (RelativeLayout) findViewById(R.id.item1);
        shareLayout = (RelativeLayout) findViewById(R.id.item2);
        buyLayout = (RelativeLayout) findViewById(R.id.item3);

        // Only a stock value of exactly "Y" gets the bottom_btn_nor background; any other value,
        // null included, gets common_bottombutton.
        if("Y".equals(product.productStock))
        {
            likeLayout.setBackgroundResource(R.drawable.bottom_btn_nor);
        }
        else
        {
            likeLayout.setBackgroundResource(R.drawable.common_bottombutton);
        }
        likeLayout.setOnClickListener(new ProductLikeClickListener(this));
        ImageView likeImage = ((ImageView)likeLayout.findViewById(R.id.image));
        // If decoding the icon runs out of memory, the error is swallowed and onCreate carries on
        // with whatever image the layout gave the view.
        try
        {
            likeImage.setImageResource(R.drawable.bottom_like_ico);
        }
        catch (OutOfMemoryError e)
        {
        }
        likeText = ((TextView)likeLayout.findViewById(R.id.text));
        // The like button repeats productSeller, the value shown raw in the like count view, here
        // with thousands grouping.
        likeText.setText(DateFormatter.formatThousandsText(product.productSeller));

        ImageView shareImage = ((ImageView)shareLayout.findViewById(R.id.image));
        try
        {
            shareImage.setImageResource(R.drawable.bottom_share_ico);
        }
        catch (OutOfMemoryError e)
        {
        }
        ((TextView) shareLayout.findViewById(R.id.text)).setText(getString(R.string.common_bottom_msg_sns));
        shareLayout.setOnClickListener(new ConfirmClickListener3(this));

        ImageView buyImage = ((ImageView)buyLayout.findViewById(R.id.image));
        try
        {
            buyImage.setImageResource(R.drawable.bottom_buy_ico);
        }
        catch (OutOfMemoryError e)
        {
        }
        ((TextView)buyLayout.findViewById(R.id.text)).setText(getString(R.string.common_bottom_msg_buy));
        buyLayout.setOnClickListener(new BuyClickListener(this));
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Fills the info area from product fields whose names don't match what they feed: productPrice
     * becomes the title, productImage the point amount, productSeller the like count,
     * productExtra2 the comment count and productBrand the image URL.
     */
    final void bindProductInfo()
    {
        productImage = (ImageView) findViewById(R.id.info_image);
        titleText = (TextView) findViewById(R.id.item_title);
        descriptionText = (TextView) findViewById(R.id.item_des);
        pointText = (TextView) findViewById(R.id.item_point);
        likeCountText = (TextView) findViewById(R.id.item_like);
        commentCountText = (TextView) findViewById(R.id.item_cmt);

        titleText.setText(product.productPrice);
        descriptionText.setText(product.productDesc);
        pointText.setText(DateFormatter.formatThousandsText(product.productImage) + getString(R.string.mainscreen_exchange_msg2_lbl_diangi));
        likeCountText.setText(product.productSeller);
        commentCountText.setText(product.productExtra2);
        UniversalImageLoader.displayImage(instance, product.productBrand, productImage, UniversalImageLoader.vertical_product_default);
    }


    // Bottom layout
    RelativeLayout likeLayout = null;
    private RelativeLayout shareLayout = null;
    private RelativeLayout buyLayout = null;

    final void bindTabs()
    {
        contentFrame = (FrameLayout)findViewById(R.id.content);

        reviewsLayout = (RelativeLayout) findViewById(R.id.reviews_layout);
        reviewsText = (TextView) (reviewsLayout.findViewById(R.id.text));
        reviewsText.setText(getString(R.string.dianbox_label_comment_tab_reviews));

        inquiryLayout = (RelativeLayout) findViewById(R.id.inquiry_layout);
        inquiryText = (TextView) (inquiryLayout.findViewById(R.id.text));
        inquiryText.setText(getString(R.string.dianbox_label_comment_tab_inquiry));

        reviewsLayout.setOnClickListener(new FirstTabClickListener(this));
        inquiryLayout.setOnClickListener(new SecondTabClickListener(this));
        reviewsLayout.performClick();
    }

    public void onBackPressed()
    {
        if (returnResultOnBack)
            setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
            return;

        // A result with data is treated as a navigation request: MOVE 300 or 305 hands the same
        // intent back with RESULT_OK and closes this screen, passing it on to whichever activity
        // started this one; other values, or no MOVE at all (getInt yields 0), do nothing.
        if (data != null)
        {
            switch (data.getExtras().getInt("MOVE"))
            {
                case 300:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case 305:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }
            // Returning here means the login reload below runs only for an OK result without data.
            return;
        }

        switch (requestCode)
        {
            case loginRequestCode:

                // After a successful login, reloads the product by id with callbacks that hold
                // this activity, keeping the task in loadTask.
                loadTask = new ProductHolder(instance, product.productId, new UpdateTask(this), new ShowPopupTask(this), new ShowErrorDialogRunnable(this));
                loadTask.execute();
                break;
        }
    }
}
