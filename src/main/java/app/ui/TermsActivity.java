/*
 * Shows the terms of use. onCreate registers the activity in ActivityManager's shared list, sets a
 * title-less layout with a header and back button, and starts a TermsFetchTask. The static
 * showTerms loads given HTML into the layout's WebView, and onDestroy removes the activity from
 * the list. getInstance returns the most recently created instance through a static field.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class TermsActivity extends Activity {
    private static TermsActivity instance;
    TermsFetchTask task;

    public static TermsActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local variable shadows the static field named instance, which is why the later
        // assignment writes TermsActivity.instance explicitly.
        final ActivityManager instance = ActivityManager.InstanceHolder.instance;
        // The shared list is created lazily by whichever activity registers first.
        if (instance.activities == null) {
            instance.activities = new ArrayList<>();
        }
        instance.activities.add(this);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TermsActivity.instance = this;
        setContentView(R.layout.access_terms_txt);
        ((TextView) findViewById(R.id.header_title)).setText(this.getResources().getString(
                R.string.accessterms_header));
        ((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener13(
                this));
        this.task = new TermsFetchTask(TermsActivity.getInstance(), new DeferredCallback(this),
                new ShowPopUpRunnable3(this));
        this.task.execute();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    // Shows the fetched terms as HTML in the web view
    static void showTerms(TermsActivity activity, String terms) {
        final WebView webView = (WebView) activity.findViewById(R.id.webview);
        webView.setBackgroundColor(activity.getResources().getColor(R.color.TextFieldbaseBG));
        try {
            // With a null base URL, relative links in the HTML have no base to resolve against.
            // Any load exception is discarded.
            webView.loadDataWithBaseURL(null, terms, "text/html", "utf-8", null);
        } catch (Exception e) {
        }
    }
}
