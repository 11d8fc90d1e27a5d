/*
 * Screen that shows one notice. On creation it adds itself to ActivityManager's shared list, fills
 * the header and title, loads the notice body as HTML into a WebView, and wires two buttons that
 * both go back. The notice arrives as a StringBundleParcel under the "NOTIC" extra: secondText is
 * the title and thirdText the body. onDestroy removes the activity from the same shared list that
 * onCreate added it to.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class NoticeDetailActivity extends FragmentActivity {

    /**
     * Points at the most recently created instance; onCreate assigns it before passing it to the
     * tracker.
     */
    private static NoticeDetailActivity instance = null;
    private StringBundleParcel notice;

    /**
     * When called it does nothing, so no view is rebuilt or updated for the new configuration.
     */
    @Override
    // 重写 方向改变
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager manager = ActivityManager.InstanceHolder.instance;
        // The shared list is created on first use, so this check must come before the add.
        if (manager.activities == null) {
            manager.activities = new ArrayList<>();
        }

        manager.activities.add(NoticeDetailActivity.this);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        instance = this;
        setContentView(R.layout.setting_faq_details);

        ErrorMessages.Tracker.track(instance);

        final TextView title = (TextView) findViewById(R.id.header_title);
        title.setText(this.getResources().getString(R.string.faq_header));

        final ImageView back = (ImageView) findViewById(R.id.header_btn);
        back.setOnClickListener(new HeaderBackListener(NoticeDetailActivity.this));


        // The launching intent must carry a StringBundleParcel under "NOTIC"; without it the lines
        // below cannot read the title and body.
        Bundle bundle = getIntent().getExtras();
        notice = (StringBundleParcel)bundle.getParcelable("NOTIC");

        final TextView noticeTitle = (TextView) findViewById(R.id.notice_title);
        noticeTitle.setText(notice.secondText);

        final WebView text = (WebView) findViewById(R.id.webview);
        text.setBackgroundColor(this.getResources().getColor(R.color.TextFieldbaseBG));
        try {
            // thirdText is loaded as HTML with its markup intact.
            // Failures are ignored and the view stays empty.
            text.loadDataWithBaseURL(null, notice.thirdText, "text/html", "utf-8", null);
        } catch (Exception e) {
        }

        final Button listButton = (Button) findViewById(R.id.notice_list_btn);
        // The list button goes back the same way as the header button.
        listButton.setOnClickListener(new NoticeListClickListener(NoticeDetailActivity.this));
    }

    @Override
    protected void onDestroy() {
        // Removing before super.onDestroy matches the add in onCreate, so the shared list does not
        // keep finished activities.
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }
}
