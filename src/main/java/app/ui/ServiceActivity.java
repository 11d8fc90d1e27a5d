/*
 * Lists deliveries in a ListView. onCreate registers with ActivityManager and wires the header
 * back and option buttons. It then builds the list at once when BaseRequest.loggedIn is true, or
 * runs a LoginTask first. setupList attaches a DeliveryListAdapter and, on its first call,
 * loadDeliveries clears the adapter and starts a NoticeFetchTask; a result of -1 for request code
 * 5000 reloads the list.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class ServiceActivity extends FragmentActivity
{
    DeliveryListAdapter adapter;
    NoticeFetchTask refreshTask;
    LoginTask loadTask;
    /**
     * Stays true until setupList first runs, so the initial fetch happens only once per activity.
     */
    private boolean firstLoad;
    private ListView listView;
	private static ServiceActivity instance;
    /**
     * Holds 5000, the request code that onActivityResult matches as a literal.
     */
    private final int requestCode;

    public ServiceActivity()
    {
        firstLoad = true;
        requestCode = 5000;
    }

    public static ServiceActivity getInstance()
    {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        ActivityManager menuActions = ActivityManager.InstanceHolder.instance;
        if(menuActions.activities == null)
        {
            menuActions.activities = new ArrayList<>();
        }
        menuActions.activities.add(this);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(1);
        instance = this;
        setContentView(R.layout.delivery_list);
        
        ErrorMessages.Tracker.track(instance);
        
        TextView headerTitle = (TextView)findViewById(R.id.header_title);
        headerTitle.setText(getResources().getString(R.string.delivery_header));

        ImageView headerBackButton = (ImageView)findViewById(R.id.header_btn);
        headerBackButton.setOnClickListener(new BackClickListener17(this));

        ImageView deliveryAddressButton = (ImageView)findViewById(R.id.header_optionbtn);
        deliveryAddressButton.setVisibility(View.VISIBLE);
        deliveryAddressButton.setOnClickListener(new StartActivityClickListener(this));
        
        // When BaseRequest.loggedIn is true, the list is built at once; otherwise a
        // LoginTask runs first with its own callbacks.
        if(BaseRequest.loggedIn){
        	setupList();
        }else{
	        loadTask = new LoginTask(instance, new RefreshRunnable4(this), new ErrorDialogRunnable4(this));
	        loadTask.execute(new Void[0]);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Needs the content view already set, because it looks up R.id.list; each call creates a new
     * adapter, and only the first call starts loading.
     */
    final void setupList()
    {
        listView = (ListView)findViewById(R.id.list);
        adapter = new DeliveryListAdapter(instance);
        listView.setAdapter(adapter);
        
        if(firstLoad){
        	firstLoad = false;
        	this.loadDeliveries();
        }
        
        listView.setOnItemClickListener(new ItemClickListener7(this));
    }

    private void loadDeliveries() {
    	// Empties the adapter's backing list and refreshes the view before the fetch, so old rows
    	// disappear while NoticeFetchTask runs.
    	adapter.items.items.clear();
    	adapter.notifyDataSetChanged();
    	
    	refreshTask = new NoticeFetchTask(instance, new ListRefreshTask2(this), new ListClearTask(this));
    	refreshTask.execute(new Void[0]);
    }	

    @Override
    public void onBackPressed()
    {
        // Reports result -1 to the caller before the normal back handling finishes the activity.
        setResult(-1);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        (new StringBuilder()).append("resultCode:").append(j).append(", requestCode:").append(i).append(", Intent data:").append(intent);
        // Only result -1 goes on; request code 5000 then reloads the deliveries, and any other
        // code is ignored.
        if(j != -1)
            return;
        switch(i)
        {
	        case 5000:
	        	loadDeliveries();
	            return;
	        default:
	            return;
        }
    }


}
