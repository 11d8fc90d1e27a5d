package com.ralrenix.mrp.social;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.BaseRequest;
import app.ui.LoadingDialog;
import app.ui.LoginTask2;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.app.start.StartActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import broker.Broker;

/** The broker for each test, the app's own log-in, and a look at what a screen shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class SocialTestBase {
    protected Broker broker;

    @Before
    public void startBroker() throws Exception {
        broker = TestBroker.start();
        // The app's shared flags outlive a test in the same sandbox.
        BaseRequest.loggedIn = false;
        LoadingDialog.showing = false;
        ApplicationMainActivity.isRefresh = true;
    }

    /** Logs the seed member test@pointme.cn in through the app's log-in task. */
    protected static void login() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean done = new AtomicBoolean();
        new LoginTask2(activity, "test@pointme.cn", "123456", () -> done.set(true), null).execute();
        TestBroker.await(done::get);
    }

    /** The program's start: StartActivity, then the main screen it opens. */
    protected static ApplicationMainActivity start(Intent intent) throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        Intent main = next(start);
        assertEquals(ApplicationMainActivity.class.getName(), main.getComponent().getClassName());
        ApplicationMainActivity screen = open(ApplicationMainActivity.class, main);
        settle();
        return screen;
    }

    /** Waits until no task of the app has shown its loading dialog for a while. */
    protected static void settle() throws Exception {
        long[] quiet = {System.currentTimeMillis()};
        TestBroker.await(() -> {
            if (LoadingDialog.showing) {
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 500;
        });
    }

    /** Clicks the first button of the dialog shown last; its text. */
    protected static String answerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = texts(dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.btn1).performClick();
        return text;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, waiting for the app's tasks. */
    protected static Intent next(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        TestBroker.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Every visible text under the view, one per line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts.toString();
    }
}
