/*
 * Screen for writing a comment on a photo mission. onCreate adds the activity to the shared
 * ActivityManager list and stores it in a static field that other classes read through
 * getInstance. It then fills the header, mission and user views from the MISSION_INFO and
 * USER_INFO intent extras and wires the register button to SubmitCommentListener, which reads the
 * comment field and mission set here. onDestroy removes the activity from the same list.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

public class CommentWriteActivity extends FragmentActivity {
    private static CommentWriteActivity instance;
    EditText comment;
    private Button comment_write;
    private TextView item_comment;
    private TextView item_des;
    private TextView item_name;
    MissionDetail mission;
    private ParcelRecord user;
    private ImageView user_img;
    private TextView user_name;
    private TextView user_r_date;

    public static CommentWriteActivity getInstance() {
        return instance;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityManager activityStack = ActivityManager.InstanceHolder.instance;
        // The shared list is created lazily, so whichever activity opens first creates it.
        if (activityStack.activities == null) {
            activityStack.activities = new ArrayList<>();
        }
        activityStack.activities.add(this);
        // requestWindowFeature has to run before setContentView; feature 1 is
        // Window.FEATURE_NO_TITLE.
        requestWindowFeature(1);
        // Set before any listener is wired, because the listeners, tasks and popups reach this
        // screen through getInstance; each new instance replaces the previous one.
        instance = this;
        setContentView(R.layout.advertising_photo_comment_write);
        ErrorMessages.Tracker.track(instance);
        ((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.mission_header));
        ((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener10(this));
        // getExtras() has to be non-null or this line throws; an absent key gives a null mission,
        // which the try block below catches when status is read.
        this.mission = (MissionDetail) getIntent().getExtras().getParcelable("MISSION_INFO");
        this.user = (ParcelRecord) getIntent().getExtras().getParcelable("USER_INFO");
        // Each group of views is filled in its own try block, so a null mission or user leaves
        // only that group blank and the rest of the screen still loads.
        try {
            this.item_name = (TextView) findViewById(R.id.item_name);
            this.item_des = (TextView) findViewById(R.id.item_des);
            this.item_name.setText(this.mission.status);
            this.item_des.setText(getString(R.string.enum_category_Type_PHOTO));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.user_img = (ImageView) findViewById(R.id.user_img);
            this.user_name = (TextView) findViewById(R.id.user_name);
            this.user_r_date = (TextView) findViewById(R.id.user_r_date);
            this.item_comment = (TextView) findViewById(R.id.item_comment);
            UniversalImageLoader.displayImage(instance, this.user.label, this.user_img, UniversalImageLoader.userface_default);
            this.user_name.setText(this.user.code);
            this.user_r_date.setText(DateFormatter.toIsoDate(this.user.zipCode));
            this.item_comment.setText(this.user.email);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        ((TextView) findViewById(R.id.comment_write_accessterms)).setMovementMethod(ScrollingMovementMethod.getInstance());
        this.comment = (EditText) findViewById(R.id.comment);
        this.comment_write = (Button) findViewById(R.id.registration_btn);
        this.comment_write.setOnClickListener(new SubmitCommentListener(this));
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    public void onConfigurationChanged(Configuration configuration) {
    }
}
