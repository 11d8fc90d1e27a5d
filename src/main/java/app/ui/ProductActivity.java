/*
 * Shows one joined item's details from a Timeline_Data passed in the launching intent, then
 * fetches more about it in the background. onCreate registers the activity with ActivityManager,
 * fills the title, date, point and item-name views, and picks a request task by the item's output
 * mode; onDestroy removes the activity from the same list. Each task receives runnables built on
 * this activity as its callbacks, and the static instance field lets other code reach the activity
 * through getInstance.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.data.timeline.Timeline_Data;

import java.util.ArrayList;

public class ProductActivity extends FragmentActivity
{
    TextView deliveryAddress;
    TextView deliveryCell;
    ApiResultTask boxTask;
    ResultTask missionTask;
    DetailRequestTask actionTask;
    TextView deliveryName;
    ServerRequestTask2 landTask;
    /**
     * Holds the most recently created ProductActivity; it is set in onCreate before any task
     * starts.
     */
    private static ProductActivity instance;
    private RelativeLayout deliveryLayout;
    private TextView joinProductName;
    private Timeline_Data detailData;
    private TextView productName;
    private TextView productDate;
    private TextView productPoint;

    public ProductActivity()
    {
    }

    public static ProductActivity getInstance()
    {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Registers this activity in the shared ActivityManager list, creating the list on first
        // use.
        ActivityManager menuActions = ActivityManager.InstanceHolder.instance;
        if(menuActions.activities == null)
        {
            menuActions.activities = new ArrayList<>();
        }
        menuActions.activities.add(this);
        // requestWindowFeature has to run before setContentView, or Android rejects the feature
        // request.
        requestWindowFeature(1);
        instance = this;
        setContentView(R.layout.mypage_join_product_itemize);
        ErrorMessages.Tracker.track(instance);
        TextView headerTitle = (TextView)findViewById(R.id.header_title);
        headerTitle.setText(getResources().getString(R.string.joinlist_header));
        ImageView headerBackButton = (ImageView)findViewById(R.id.header_btn);
        headerBackButton.setOnClickListener(new BackClickListener(this));
        // The intent must carry a Timeline_Data parcelable under the DETAIL key; every branch
        // below reads it without a null check.
        detailData = (Timeline_Data)getIntent().getExtras().getParcelable("DETAIL");
        productName = (TextView)findViewById(R.id.product_name);
        productDate = (TextView)findViewById(R.id.product_date);
        productPoint = (TextView)findViewById(R.id.product_point);
        joinProductName = (TextView)findViewById(R.id.join_product_name);
        deliveryLayout = (RelativeLayout)findViewById(R.id.layout_delivery);
        deliveryName = (TextView)findViewById(R.id.view_delivery_name);
        deliveryAddress = (TextView)findViewById(R.id.view_delivery_address);
        deliveryCell = (TextView)findViewById(R.id.view_delivery_cell);
        // Action and mission items hide the delivery section and pass output index and type to
        // their tasks; box and land items show it and pass only output idx. Any other mode hides
        // the section and starts no task. For example, mode box starts an ApiResultTask with three
        // runnables, while action starts a DetailRequestTask with two.
        if(detailData.getOutput_mode().equals("action"))
        {
        	deliveryLayout.setVisibility(View.GONE);
        	
            productName.setText(detailData.getOutput_title());
            productDate.setText(DateFormatter.toDateTimeMinutes(detailData.getOutput_r_date()));
            // Action items show output cash in the point field, where mission, box and land show
            // output point.
            productPoint.setText(detailData.getOutput_cash());
            joinProductName.setText(detailData.getOutput_title());
            
            // The task is kept in a field, and each branch returns right after execute, so no
            // later mode check runs.
            actionTask = new DetailRequestTask(instance, detailData.getOutput_index(), detailData.getOutput_type(), new ProductImageUpdater(this), new ItemPopupRunnable(this));
            actionTask.execute(new Void[0]);
            return;
        }
        if(detailData.getOutput_mode().equals("mission"))
        {
        	deliveryLayout.setVisibility(View.GONE);
        	
            productName.setText(detailData.getOutput_title());
            productDate.setText(DateFormatter.toDateTimeMinutes(detailData.getOutput_r_date()));
            productPoint.setText(detailData.getOutput_point());
            joinProductName.setText(detailData.getOutput_title());
        
            missionTask = new ResultTask(instance, detailData.getOutput_index(), detailData.getOutput_type(), new ThumbnailUpdater(this), new NoticePopupRunnable(this));
            missionTask.execute(new Void[0]);
            return;
        }
        if(detailData.getOutput_mode().equals("box"))
        {
            deliveryLayout.setVisibility(View.VISIBLE);
            
            productName.setText(detailData.getOutput_title());
            productDate.setText(DateFormatter.toDateTimeMinutes(detailData.getOutput_r_date()));
            productPoint.setText(detailData.getOutput_point());
            joinProductName.setText(detailData.getOutput_title());
        
            // Box and land tasks receive three runnables built on this activity rather than two.
            boxTask = new ApiResultTask(instance, detailData.getOutput_idx(), new ProductDetailUpdater(this), new AlertPopupRunnable(this), new ShowDialogRunnable7(this));
            boxTask.execute(new Void[0]);
            return;
        }
        if(detailData.getOutput_mode().equals("land"))
        {
            deliveryLayout.setVisibility(View.VISIBLE);
	    	
            productName.setText(detailData.getOutput_title());
            productDate.setText(DateFormatter.toDateTimeMinutes(detailData.getOutput_r_date()));
            productPoint.setText(detailData.getOutput_point());
            joinProductName.setText(detailData.getOutput_title());
	    	
	    	landTask = new ServerRequestTask2(instance, detailData.getOutput_idx(), new BindProductRunnable(this), new FailCallback(this), new ErrorDialogRunnable6(this));
	    	landTask.execute(new Void[0]);
	    	return;
        } else
        {
            deliveryLayout.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the entry added in onCreate, so the shared ActivityManager list does not keep a
        // destroyed activity.
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }


}
