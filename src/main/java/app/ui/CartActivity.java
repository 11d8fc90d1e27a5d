/*
 * Builds a detail screen with a header, a three-item bottom bar and a ResultTask that loads data
 * for the INDEX and WORKTYPE strings passed in the intent extras. The activity adds itself to
 * ActivityManager's shared list on create and removes itself on destroy. It also keeps itself in a
 * static field that getInstance returns. When a child activity returns, MOVE 300 or 305 passes the
 * result up and finishes this screen. A return from request code 5000 with no data reloads the
 * data and makes a later back press report RESULT_OK.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class CartActivity
    extends FragmentActivity
{

    String index;
    RelativeLayout item1Layout;
    private RelativeLayout item2Layout, item3Layout;
    TextView bottomText;
    ResultTask loadTask;
    /**
     * Set only after a reload triggered by refreshRequestCode, so that onBackPressed reports
     * RESULT_OK to the caller.
     */
    boolean refreshNeeded;
    /**
     * This must stay a compile-time constant, because onActivityResult uses it as a switch case
     * label.
     */
    private final int refreshRequestCode = 5000;
    private String workType;

    // 삭제 조치 필요함(메모리릭)
    private static CartActivity instance = null;

    public static CartActivity getInstance()
    {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // configuration changes are ignored
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The shared list is created on first use, and each onCreate adds its activity without
        // checking for duplicates.
        if (ActivityManager.InstanceHolder.instance.activities == null) ActivityManager.InstanceHolder.instance.activities = new ArrayList<>();
        ActivityManager.InstanceHolder.instance.activities.add(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Assigned before the tracker call and loadData, both of which receive this static
        // instance rather than this.
        instance = this;
        this.setContentView(R.layout.advertising_details);
        ErrorMessages.Tracker.track(instance);

        /**
         * 헤더 세팅
         */
        TextView header_title = (TextView) findViewById(R.id.header_title);

        header_title.setText(this.getResources().getString(R.string.mission_header));
        ImageView back_btn = (ImageView) findViewById(R.id.header_btn);
        back_btn.setOnClickListener(new BackClickListener21(this));

        // getExtras() must not be null here; an intent started without extras makes this line
        // throw a NullPointerException.
        this.index = this.getIntent().getExtras().getString("INDEX");
        this.workType = this.getIntent().getExtras().getString("WORKTYPE");

        item1Layout = (RelativeLayout) findViewById(R.id.item1);
        item2Layout = (RelativeLayout) findViewById(R.id.item2);
        item3Layout = (RelativeLayout) findViewById(R.id.item3);

        /**
         * bottom 메뉴()
         */
        ImageView item1Image = (ImageView) this.item1Layout.findViewById(R.id.image);
        // An OutOfMemoryError while setting the icon is swallowed, so the image stays empty and
        // the rest of the screen still builds.
        try
        {
        	item1Image.setImageResource(R.drawable.bottom_like_ico);
        }
        catch (OutOfMemoryError e)
        {
        	
        }

        bottomText = (TextView) this.item1Layout.findViewById(R.id.text);

        bottomText.setText(DateFormatter.formatThousands(0));

        ImageView imageview = (ImageView) this.item2Layout.findViewById(R.id.image);

        try
        {
        	imageview.setImageResource(R.drawable.bottom_share_ico);
        }
        catch (OutOfMemoryError e)
        {
        	
        }

        ((TextView) item2Layout.findViewById(R.id.text)).setText(this.getString(R.string.common_bottom_msg_sns));
        this.item2Layout.setOnClickListener(new AccountClickListener2(this));

        imageview = (ImageView) item3Layout.findViewById(R.id.image);
        try
        {
        	imageview.setImageResource(R.drawable.bottom_mission_ico);
        }
        catch (OutOfMemoryError e)
        {
        	
        }

        ((TextView) item3Layout.findViewById(R.id.text)).setText(this.getString(R.string.common_bottom_msg_join));
        this.item3Layout.setOnClickListener(new TypeClickListener(this));

        loadData();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    private void loadData()
    {
        // Each call replaces loadTask with a new ResultTask; this method does not cancel the task
        // it replaces.
        this.loadTask = new ResultTask(instance, this.index, this.workType, new ProductInfoBinder3(this), new CartPopupRunnable(
                this));
        this.loadTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a return from refreshRequestCode.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        if (data != null)
        {
            // If MOVE is absent, getInt returns 0 and nothing happens; for example, MOVE 300
            // copies data into this activity's result and finishes it.
            switch (data.getExtras().getInt("MOVE"))
            {
                case 300:
                    this.setResult(RESULT_OK, data);
                    finish();
                    break;
                case 305:
                    this.setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
        else
        {
            // Reached only when the returned Intent is null; other request codes are ignored.
            switch (requestCode)
            {
                case refreshRequestCode:
                    this.refreshNeeded = true;
                    this.loadData();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        if (this.refreshNeeded)
        {
            // No data Intent is set, so the caller receives RESULT_OK with null data.
            this.setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
