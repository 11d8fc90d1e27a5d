/*
 * Shows a friend's profile. It reads the user id and profile image URL from the launching intent
 * and loads the image. It then starts a JsonRequestTaskWithCallbacks for that user id, with
 * HobbyListLoader as the success callback and EmptyRunnable2 as the failure callback. The activity
 * adds itself to the shared ActivityManager list on create and removes itself on destroy. Its
 * views and result field are package-visible so those callbacks can fill them.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

public class FriendsDetailsActivity extends FragmentActivity {

    /**
     * Points at the most recently created instance. onDestroy clears it only while it still refers
     * to this activity, so a newer instance keeps the reference when an older one is torn down.
     */
    private static FriendsDetailsActivity instance;

    private ImageView profileImage = null;

    TextView idView;

    TextView nameView;

    TextView birthView;

    TextView pointView;

    TextView bubblePointView;

    private String profileUrl;

    String userId;

    JsonRequestTaskWithCallbacks task;

    LinearLayout hobbyLayout;

    ParcelableInfo result;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity list is created lazily here. LockListener2 later searches this same
        // list and finishes activities taken from it.
        ActivityManager stack = ActivityManager.InstanceHolder.instance;
        if ( stack.activities == null ) {
            stack.activities = new ArrayList();
        }
        stack.activities.add((Activity) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        instance = this;
        setContentView(R.layout.mypage_friends_details);
        ErrorMessages.Tracker.track(instance);

        profileImage = (ImageView) findViewById(R.id.friends_details_img);
        idView = (TextView) findViewById(R.id.friends_details_id);
        nameView = (TextView) findViewById(R.id.friends_details_name);
        birthView = (TextView) findViewById(R.id.friends_details_birth);
        pointView = (TextView) findViewById(R.id.mypage_current_point);
        bubblePointView = (TextView) findViewById(R.id.mypage_current_bubblepoint);
        // USERID and PROFILE are read without checks, so the launching intent must carry both
        // extras.
        userId = getIntent().getExtras().getString("USERID");
        profileUrl = getIntent().getExtras().getString("PROFILE");
        // The image loads only when the URL has text after "user_id=". For example, "p?user_id=42"
        // yields "42" and loads. "p?user_id=" yields no second element, because split drops
        // trailing empty strings, so the [1] index throws. That exception, like any other here, is
        // swallowed and the default image stays.
        try {
            if(!profileUrl.split("user_id=")[1].isEmpty()) {
                UniversalImageLoader.displayImage(instance, profileUrl, profileImage, UniversalImageLoader.userface_default);
            }
        } catch (Exception e) {

        }

        hobbyLayout = (LinearLayout) findViewById(R.id.hobbylayout);
        TextView title = (TextView) findViewById(R.id.header_title);
        title.setText(getResources().getString(R.string.friends_details_header));
        ImageView backBtn = (ImageView) findViewById(R.id.header_btn);
        backBtn.setOnClickListener(new FriendsBackClickListener(this));

        // userId is the request's payload text. Both callbacks receive this activity, and the task
        // reports back through them.
        task = new JsonRequestTaskWithCallbacks(instance, userId,
                new HobbyListLoader(this), new EmptyRunnable2(this));
        task.execute();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        if ( instance == this ) {
            instance = null;
        }
        super.onDestroy();
    }

}
