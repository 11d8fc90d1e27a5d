/*
 * Hosts the account-creation screen. On creation it registers itself in the shared ActivityManager
 * list and builds one argument Bundle around a fresh AccountData. It hands that Bundle to both a
 * MenuFragment and an AccountFragment, but shows only the MenuFragment in the content frame. The
 * activity and both fragments are kept in static fields so other classes can reach them, and
 * onDestroy unregisters the activity again.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class AccountCreateActivity extends FragmentActivity {
    public static FrameLayout contentFrame;
    private static MenuFragment basicFragment;
    public static AccountFragment accountFragment;

    private static AccountCreateActivity instance;

    public static boolean ready = false;

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        ActivityManager localActivityManager = ActivityManager.InstanceHolder.instance;
        // The shared list is created lazily, so the first activity to register allocates it.
        if (localActivityManager.activities == null)
            localActivityManager.activities = new ArrayList();
        localActivityManager.activities.add(this);
        requestWindowFeature(1);
        instance = this;
        setContentView(R.layout.createaccount_information);
        ErrorMessages.Tracker.track(instance);
        Bundle localBundle = new Bundle();
        AccountData localAccountData = new AccountData();
        localBundle.putParcelable("accountData", localAccountData);
        // This must follow setContentView; before the layout is set, the content frame cannot be
        // found.
        contentFrame = (FrameLayout)findViewById(R.id.content);
        basicFragment = new MenuFragment();
        basicFragment.setArguments(localBundle);
        accountFragment = new AccountFragment();
        accountFragment.setArguments(localBundle);
        FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
        localFragmentTransaction.replace(contentFrame.getId(), basicFragment, "Basic");
        localFragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    public void onBackPressed()
    {
        setResult(-1);
        super.onBackPressed();
    }
}
