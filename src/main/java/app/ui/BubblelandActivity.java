package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class BubblelandActivity
  extends FragmentActivity
{
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    ActivityManager stack = ActivityManager.InstanceHolder.instance;
    if (stack.activities == null) {
      stack.activities = new ArrayList<>();
    }
    stack.activities.add(this);
    requestWindowFeature(1);
    instance = this;
    setContentView(R.layout.common_vertical_list_type1);
    
    ErrorMessages.Tracker.track(instance);
    
    ((TextView)findViewById(R.id.header_title)).setText(getResources().getString(R.string.bubbleland_header));
    
    ((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener3(this));
    
    this.gridView = ((GridViewWidget)findViewById(R.id.grid_view));
    
    if (this.firstLoad)
    {
      this.firstLoad = false;
      loadPage(this.page);
    }
    
    this.gridView.setOnItemClickListener(new ListItemClickListener(this));
    
    this.gridView.setOnScrollListener(new EndlessScrollListener(this));
  }

  @Override
  protected void onDestroy() {
    ActivityManager.InstanceHolder.instance.removeActivity(this);
    super.onDestroy();
  }
  
  public void onConfigurationChanged(Configuration newConfig) {}
  
  final void loadPage(int page)
  {
    this.loader = new PageLoaderTask(instance, Integer.toString(page), new BannerLoaderTask(this, page), new ShowPopupFromHolderRunnable(this), new ShowDialogRunnable2(this));
    
    this.loader.execute(new Void[0]);
  }
  
  // Auction and lottery items go through ConfirmActivity first when required; swap items open directly
  static void selectItem(BubblelandActivity activity, String index, String workType)
  {
    if ((!workType.equals("auction")) && (!workType.equals("lottery")))
    {
      if (workType.equals("swap")) {
        activity.openItem(index, workType);
      }
      return;
    }
    if (!AccountDao.isAccountTableEmpty(instance))
    {
      activity.openItem(index, workType);
      return;
    }
    Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
    intent.putExtra("INDEX", index);
    intent.putExtra("WORKTYPE", workType);
    intent.putExtra("TYPE", MenuType.BUBBLELAND);
    activity.startActivityForResult(intent, 2000);
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    new StringBuilder("resultCode:").append(resultCode).append(", requestCode:").append(requestCode).append(", Intent data:").append(data);
    
    if (resultCode != -1) {
      return;
    }
    
    if (data != null)
    {
      switch (requestCode)
      {
      case 2000: 
        String index = data.getExtras().getString("INDEX");
        String workType = data.getExtras().getString("WORKTYPE");
        
        openItem(index, workType);
        break;
      }
      
      switch (data.getExtras().getInt("MOVE"))
      {
      case 300: 
        setResult(-1, data);
        finish();
        break;
      case 305: 
        this.page = 0;
        this.loadingDone = false;
        
        if (this.adapter != null)
        {
          this.adapter.itemList.items.clear();
          this.adapter.notifyDataSetChanged();
        }
        loadPage(this.page);
        break;
      }
      
    }
    else
    {
      switch (requestCode)
      {
      case 5000: 
        this.page = 0;
        this.loadingDone = false;
        
        if (this.adapter != null)
        {
          this.adapter.itemList.items.clear();
          this.adapter.notifyDataSetChanged();
        }
        loadPage(this.page);
        break;
      }
    }
  }
  
  final void openItem(String index, String workType)
  {
    Intent intent = null;
    if (workType.equals("auction"))
    {
      intent = new Intent(getApplicationContext(), AppProvider.class);
      intent.putExtra("human", "");

    }
    else if (workType.equals("lottery"))
    {
      intent = new Intent(getApplicationContext(), LotteryDetailActivity.class);

    }
    else if (workType.equals("swap"))
    {
      intent = new Intent(getApplicationContext(), BubblelandSwapDetailActivity.class);
    }
    
    intent.putExtra("INDEX", index);
    
    if (intent != null) {
      startActivityForResult(intent, 5000);
    }
  }
  
  static BubblelandActivity instance = null;
  GridViewWidget gridView;
  public static BubblelandActivity getInstance()
  {
    return instance;
  }
  
  boolean loadingDone = false;
  private boolean firstLoad = true;
  
  int page = 0;
  final private int firstPageSize = 2000;
  final private int pageSize = 5000;
  ProductListAdapter adapter;
  OrderDetail scrollListener;
  PageLoaderTask loader;
}
