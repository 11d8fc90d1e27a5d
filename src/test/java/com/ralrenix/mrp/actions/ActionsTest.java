package com.ralrenix.mrp.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.ui.ActionListActivity;
import app.ui.AdvertisingActivity;
import app.ui.AdvertisingDetailsActivity;
import app.ui.GridViewWidget;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import broker.Broker;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The action list, the action detail, doing the action, the ad-wall points. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    private Broker broker;

    @Before
    public void startBroker() throws Exception {
        broker = TestBroker.start();
        Accounts.logIn();
    }

    @Test
    public void actionListShowsBannerAndRowsOpensDetailsAndLikes() throws Exception {
        ActionListActivity list = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        GridViewWidget grid = list.findViewById(R.id.grid_view);
        // The banner header, the four seed actions, then the ad-wall row.
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        assertNull(grid.getAdapter().getItem(0));
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("安装《星际冒险》", text(row, R.id.item_name));
        assertEquals("每次登陆看积分墙+1分", text(grid.getAdapter().getView(5, null, grid), R.id.item_name));

        grid.performItemClick(row, 1, 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AdvertisingDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("INDEX"));
        assertEquals("A001", started.getStringExtra("WORKTYPE"));

        row.findViewById(R.id.item_like).performClick();
        TestBroker.await(() -> "13".equals(text(grid.getAdapter().getView(1, null, grid), R.id.item_like_txt)));
        assertEquals("13", action("1").getString("recom"));
        assertTrue(action("1").getJSONArray("likers").toString().contains(Accounts.USER));
    }

    @Test
    public void actionListLoadsTheNextPageAtItsEndThenAddsTheWallRow() throws Exception {
        for (int i = 0; i < 8; i++) {
            broker.store.list("actions").put(new JSONObject(action("3").toString()).put("index", "9" + i));
        }
        ActionListActivity list = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        GridViewWidget grid = list.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 11);
        grid.setSelection(10);
        // Scrolled to the end of the first 10 rows: the other 2, then the ad-wall row.
        TestBroker.await(() -> grid.getAdapter().getCount() == 14);
        assertEquals("每次登陆看积分墙+1分", text(grid.getAdapter().getView(13, null, grid), R.id.item_name));
    }

    @Test
    public void actionDetailShowsTheActionLikesItAndItsEntryOpensTheAction() throws Exception {
        AdvertisingDetailsActivity detail = detail("4", "A002");
        assertEquals("运行《每日记账》", text(detail, R.id.item_name));
        assertEquals("200", text(detail, R.id.item_des));
        assertEquals("65%", text(detail.findViewById(R.id.vertical_item2), R.id.item_text));
        assertEquals("运行", text(detail.findViewById(R.id.item3), R.id.text));

        detail.findViewById(R.id.item1).performClick();
        TestBroker.await(() -> "8".equals(text(detail.findViewById(R.id.item1), R.id.text)));
        assertTrue(action("4").getJSONArray("likers").toString().contains(Accounts.USER));

        detail.findViewById(R.id.item2).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        detail.findViewById(R.id.item3).performClick();
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(AdvertisingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void installActionAsksTheQuestionThenClaimsOncePerUser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.example.stargame"));
        AdvertisingActivity ad = openAction("1", "A001");
        // The ad's last page brings its question: a wrong answer shows the notice, and the
        // question comes again once the last page is shown again; the right one the run button.
        watchAndAnswer(ad, R.id.answer_view1);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(ad.getString(R.string.dialog_message1), text(notice, R.id.dialog_content));
        notice.findViewById(R.id.btn1).performClick();
        assertEquals(View.GONE, ad.findViewById(R.id.addpoint).getVisibility());
        watchAndAnswer(ad, R.id.answer_view2);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.addpoint).getVisibility());

        ad.findViewById(R.id.run).performClick();
        awaitSaved("300c 已保存");
        assertEquals("1500", account().optString("tPoint"));
        NotificationManager notices = (NotificationManager) ad.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notices).getAllNotifications().size());
        ad.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());

        // A second claim of the same action earns nothing.
        AdvertisingActivity again = openAction("1", "A001");
        watchAndAnswer(again, R.id.answer_view2);
        again.findViewById(R.id.run).performClick();
        assertEquals(again.getString(R.string.action_message_already_saved_point),
                text(ShadowDialog.getLatestDialog(), R.id.dialog_content));
        assertEquals("1500", account().optString("tPoint"));
    }

    @Test
    public void installActionWhosePackageIsAbsentOpensTheStoreAndChecksTheInstallOnReturn() throws Exception {
        AdvertisingActivity ad = openAction("1", "A001");
        watchAndAnswer(ad, R.id.answer_view2);
        ad.findViewById(R.id.run).performClick();
        Intent store = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.stargame", store.getDataString());

        // Back from the store without the app: the not-installed notice, nothing earned.
        returnTo(ad);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(ad.getString(R.string.action_message_not_installed_app), text(notice, R.id.dialog_content));
        notice.findViewById(R.id.btn1).performClick();
        assertEquals("1200", account().optString("tPoint"));
        assertNull(action("1").optJSONArray("doers"));

        // Back again with the app installed: the points are claimed once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.example.stargame"));
        returnTo(ad);
        awaitSaved("300c 已保存");
        returnTo(ad);
        assertEquals("1500", account().optString("tPoint"));
    }

    @Test
    public void runActionAsksFirstViewActionClaimsAtOnceLinkActionOpensTheBrowser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.example.notebook"));
        AdvertisingActivity run = openAction("4", "A002");
        run.findViewById(R.id.run).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(run.getString(R.string.action_message_savepoint), text(confirm, R.id.dialog_content));
        confirm.findViewById(R.id.btn1).performClick();
        awaitSaved("200c 已保存");
        assertEquals("1400", account().optString("tPoint"));

        AdvertisingActivity view = openAction("3", "A005");
        view.findViewById(R.id.run).performClick();
        awaitSaved("120c 已保存");
        assertEquals("1520", account().optString("tPoint"));

        AdvertisingActivity link = openAction("5", "A004");
        link.findViewById(R.id.run).performClick();
        Intent browser = shadowOf(link).getNextStartedActivity();
        assertTrue(browser.getDataString().startsWith("http://www.example.com/brand?tk="));
        link.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        assertEquals("1520", account().optString("tPoint"));
    }

    @Test
    public void adWallRowOpensTheWallAndCreditsItsPointOncePerRun() throws Exception {
        ActionListActivity list = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        GridViewWidget grid = list.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        for (int i = 0; i < 2; i++) {
            grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestBroker.await(() -> "应用推荐".equals(title(ShadowDialog.getLatestDialog())));
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals(i == 0 ? "您获取1积分" : "您已获取积分,请重启PointMe再次获取积分", ShadowToast.getTextOfLatestToast());
            assertEquals("1201", account().optString("tPoint"));
        }
    }

    private AdvertisingDetailsActivity detail(String index, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisingDetailsActivity.class)
                .putExtra("INDEX", index).putExtra("WORKTYPE", type);
        AdvertisingDetailsActivity detail = Robolectric.buildActivity(AdvertisingDetailsActivity.class, intent).setup().get();
        TestBroker.await(() -> text(detail, R.id.item_name).length() > 0);
        return detail;
    }

    /** The action as the detail's entry button opens it, once its ad pages have been shown. */
    private AdvertisingActivity openAction(String index, String type) throws Exception {
        AdvertisingDetailsActivity detail = detail(index, type);
        detail.findViewById(R.id.item3).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ad;
    }

    /** Pages back to the first ad image and on to the last, then answers the question. */
    private static void watchAndAnswer(AdvertisingActivity ad, int answer) {
        ViewPager pager = ad.findViewById(R.id.pager);
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().findViewById(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to the action from the app it opened (as Instrumentation calls them). */
    private static void returnTo(AdvertisingActivity ad) throws InterruptedException {
        ad.onPause();
        ad.onResume();
        TestBroker.await(() -> true);
    }

    /** Waits for the dialog that tells the points were saved. */
    private static void awaitSaved(String message) throws InterruptedException {
        TestBroker.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null
                && message.equals(text(ShadowDialog.getLatestDialog(), R.id.dialog_content)));
    }

    private JSONObject action(String index) {
        return broker.store.find("actions", "index", index);
    }

    private JSONObject account() {
        return broker.store.account(Accounts.USER);
    }

    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id)
                : parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String title(Dialog dialog) {
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    private static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }
}
