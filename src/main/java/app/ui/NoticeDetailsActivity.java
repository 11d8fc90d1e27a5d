/*
 * Shows one notice passed in the intent as a StringBundleParcel under "NOTIC": its secondText as
 * the title, fourthText as the date and thirdText as HTML in a WebView. Like the other screens, it
 * joins the shared ActivityManager list in onCreate and leaves it in onDestroy. The header button
 * and the list button both go back.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NoticeDetailsActivity extends FragmentActivity {
    private static NoticeDetailsActivity instance;
    private StringBundleParcel notice;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register this activity in the shared activity list.
        ActivityManager manager = ActivityManager.InstanceHolder.instance;
        if (manager.activities == null) {
            manager.activities = new ArrayList<>();
        }
        manager.activities.add(this);
        requestWindowFeature(1);
        instance = this;
        setContentView(R.layout.setting_notice_details);
        ErrorMessages.Tracker.track(instance);
        ((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.notice_header));
        ((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener7(this));
        // The extra is required: without it notice is null and setting the title throws, which
        // ends onCreate.
        notice = ((StringBundleParcel) getIntent().getExtras().getParcelable("NOTIC"));
        ((TextView) findViewById(R.id.notice_title)).setText(notice.secondText);
        TextView title = (TextView) findViewById(R.id.notice_date);
        try {
            // Parsing and formatting with the same pattern keeps only a leading year-month-day
            // part and drops any trailing time. Text that fails to parse leaves the date view as
            // laid out.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            title.setText(format.format(format.parse(notice.fourthText)));
        } catch (Exception e) {
        }
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setBackgroundColor(getResources().getColor(R.color.TextFieldbaseBG));
        try {
            // The notice is rendered as HTML with its markup intact; failures leave the view empty.
            webView.loadDataWithBaseURL(null, notice.thirdText, "text/html", "utf-8", null);
        } catch (Exception e) {
        }
        ((Button) findViewById(R.id.notice_list_btn)).setOnClickListener(new BackPressClickListener(this));
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }
}
