package com.ralrenix.mrp.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.ui.AccountDao;
import app.ui.BackPressActivity;
import app.ui.CartActivity;
import app.ui.CountdownActivity;
import app.ui.LoadingDialog;
import app.ui.MenuItem;
import app.ui.MissionVoteActivity;
import app.ui.SettingData;
import app.ui.SettingStore;
import app.ui.TaskListActivity;
import app.ui.TypingMissionActivity;

import broker.Broker;
import broker.Store;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.db.account.Account_DBData;
import com.ralrenix.mrp.social.SocialTestBase;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The mission list, the detail, and the typing, OX and vote missions. */
@RunWith(RobolectricTestRunner.class)
public class MissionsTest {
    static final String USER = "test@pointme.cn";
    private Broker broker;

    @Before
    public void logIn() throws Exception {
        broker = TestBroker.start();
        logIn(broker);
    }

    /** The seeded user is logged in on this device, in the broker and in the app's account table. */
    static void logIn(Broker broker) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SettingData info = SettingStore.loadAppInfo(app);
        broker.store.bind(Store.deviceKey(new JSONObject().put("Udid", info.udid).put("MacAddr", info.macAddr)), USER);
        Account_DBData account = new Account_DBData();
        account.setAccount_Id(USER);
        AccountDao.insertAccount(app, account);
    }

    /** Builds the activity that from started, with the intent it started it with. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString();
    }

    private long points() throws Exception {
        return Long.parseLong(broker.store.account(USER).getString("tPoint"));
    }

    /** The broker's record of the last MISIONCHK for the mission, or null. */
    private JSONObject lastCheck(String index) throws Exception {
        JSONArray checks = broker.store.list("missionChecks");
        for (int i = checks.length() - 1; i >= 0; i--) {
            if (checks.getJSONObject(i).getString("index").equals(index)) {
                return checks.getJSONObject(i);
            }
        }
        return null;
    }

    /** The mission detail, as the list opens it, once MISDTL is shown. */
    static CartActivity detail(String index, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)
                .putExtra("INDEX", index).putExtra("WORKTYPE", type);
        CartActivity detail = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        TestBroker.await(() -> ((TextView) detail.findViewById(R.id.item_name)).length() > 0);
        return detail;
    }

    @Test
    public void listPagesByTenWithBannersAndARowOpensItsDetail() throws Exception {
        JSONArray missions = broker.store.list("missions");
        for (int i = 0; i < 8; i++) {
            missions.put(new JSONObject(missions.getJSONObject(0).toString()).put("index", "2" + i).put("title", "打字" + i));
        }
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        ListAdapter rows = grid.getAdapter();
        // The banner header, the app-wall row, then the first ten missions.
        assertEquals(2, ((ViewPager) list.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(12, rows.getCount());
        assertEquals("每日打字挑战", ((MenuItem) rows.getItem(2)).orderAmount);

        shadowOf(grid).getOnScrollListener().onScroll(grid, 0, rows.getCount(), rows.getCount());
        // The last three missions and the closing app-wall row.
        TestBroker.await(() -> rows.getCount() == 16);

        grid.performItemClick(null, 5, 0);
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(BackPressActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra("INDEX"));
        assertEquals("M003", detail.getStringExtra("WORKTYPE"));
    }

    @Test
    public void theListReloadedAfterMove305KeepsTheAppWallRowFirst() throws Exception {
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        grid.performItemClick(null, 2, 0);
        // The mission's "list" button: the detail hands MOVE 305 back to the list.
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("MOVE", 305));
        TestBroker.await(() -> grid.getAdapter().getCount() > 1);
        assertEquals("Tencent", ((MenuItem) grid.getAdapter().getItem(1)).orderNo);
        assertEquals("每日打字挑战", ((MenuItem) grid.getAdapter().getItem(2)).orderAmount);
    }

    @Test
    public void likeOnAListRowSendsGplike() throws Exception {
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        MenuItem row = (MenuItem) grid.getAdapter().getItem(2);
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.item_like).performClick();
        TestBroker.await(() -> "Y".equals(row.liked));
        assertEquals("4", row.likeCount);
        assertEquals(USER, broker.store.find("missions", "index", "101").getJSONArray("likers").getString(0));
    }

    @Test
    public void detailShowsTheMissionCountsALikeAndJoinOpensItsProblem() throws Exception {
        CartActivity detail = detail("101", "M001");
        TextView likes = detail.findViewById(R.id.item1).findViewById(R.id.text);
        assertEquals("每日打字挑战", ((TextView) detail.findViewById(R.id.item_name)).getText().toString());
        assertEquals("3", likes.getText().toString());
        detail.findViewById(R.id.item1).performClick();
        TestBroker.await(() -> likes.getText().toString().equals("4"));
        assertEquals("4", broker.store.find("missions", "index", "101").getString("recom"));
        // Share opens the share SDK's platform picker (its stand-in).
        detail.findViewById(R.id.item2).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        detail.findViewById(R.id.item3).performClick();
        Intent problem = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(TypingMissionActivity.class.getName(), problem.getComponent().getClassName());
    }

    @Test
    public void joiningAClosedMissionIsRefused() throws Exception {
        CartActivity detail = detail("105", "M001");
        detail.findViewById(R.id.item3).performClick();
        assertEquals("该任务已结束", dialogText());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Opens the typing mission from its detail, starts the clock and types the text. */
    private TypingMissionActivity type(String text, long millis) throws Exception {
        CartActivity detail = detail("101", "M001");
        detail.findViewById(R.id.item3).performClick();
        TypingMissionActivity typing = follow(detail, TypingMissionActivity.class);
        assertEquals("积少成多聚沙成塔", ((TextView) typing.findViewById(R.id.question)).getText().toString());
        typing.findViewById(R.id.start_btn).performClick();
        ((EditText) typing.findViewById(R.id.input_typing)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        typing.findViewById(R.id.confirm_btn).performClick();
        return typing;
    }

    @Test
    public void typingTheTextRightEarnsThePointsWithTheTime() throws Exception {
        type("积少成多聚沙成塔", 2500);
        TestBroker.await(() -> lastCheckIs("101"));
        JSONObject check = lastCheck("101");
        assertEquals("true", check.getString("result"));
        // recode counts the timer's 10 ms ticks: at most 250 in 2.5 s.
        int ticks = Integer.parseInt(check.getString("recode"));
        assertTrue(ticks > 0 && ticks <= 250);
        assertEquals(1230, points());
    }

    @Test
    public void aWrongTypingAnswerSendsMinusOneAndEarnsNothing() throws Exception {
        TypingMissionActivity typing = type("积少成多聚沙成", 2000);
        TestBroker.await(() -> lastCheckIs("101"));
        assertEquals("false", lastCheck("101").getString("result"));
        assertEquals("-1", lastCheck("101").getString("recode"));
        assertEquals(1200, points());
        assertTrue(((TextView) typing.findViewById(R.id.checkquestion)).getText().toString().startsWith("积少成多"));
    }

    @Test
    public void aSecondCompletionEarnsNothing() throws Exception {
        type("积少成多聚沙成塔", 1000);
        TestBroker.await(() -> lastCheckIs("101"));
        type("积少成多聚沙成塔", 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBroker.await(() -> !LoadingDialog.showing);
        assertEquals(1230, points());
        assertEquals(1, broker.store.list("missionChecks").length());
    }

    @Test
    public void aMissionDoneOnAnEarlierDayKeepsThatDayInTheTimeline() throws Exception {
        type("积少成多聚沙成塔", 1000);
        TestBroker.await(() -> lastCheckIs("101") && !LoadingDialog.showing);
        // The broker has no clock: the day MISIONCHK kept is moved back to an earlier one.
        broker.store.find("missions", "index", "101").getJSONObject("doneDates").put(USER, "2024-01-20 08:00:00");
        ApplicationMainActivity main = Robolectric.buildActivity(ApplicationMainActivity.class).setup().get();
        TestBroker.await(() -> main.findViewById(R.id.tpoint) != null
                && ((TextView) main.findViewById(R.id.tpoint)).getText().toString().equals("1,230") && !LoadingDialog.showing);
        main.findViewById(R.id.timeline_view).performClick();
        TestBroker.await(() -> main.findViewById(R.id.list) != null && SocialTestBase.texts(main.findViewById(R.id.list)).contains("每日打字挑战"));
        String shown = SocialTestBase.texts(main.findViewById(R.id.list));
        assertTrue(shown, shown.contains("好友推荐奖励\n+5 点币\n09:30\n1月\n20\n完成任务\n每日打字挑战\n+30 积分\n08:00\n"));
    }

    private boolean lastCheckIs(String index) {
        try {
            return lastCheck(index) != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the OX quiz from its detail and answers every question right. */
    private CountdownActivity oxAllRight() throws Exception {
        CartActivity detail = detail("102", "M002");
        detail.findViewById(R.id.item3).performClick();
        CountdownActivity ox = follow(detail, CountdownActivity.class);
        String[] answers = {"O", "X", "O"};
        for (int i = 0; i < answers.length; i++) {
            assertTrue(((TextView) ox.findViewById(R.id.question)).getText().toString().startsWith("Q" + (i + 1) + "."));
            ox.findViewById(answers[i].equals("O") ? R.id.yes_btn : R.id.no_btn).performClick();
            if (i < 2) {
                ox.findViewById(R.id.next_btn).performClick();
            }
        }
        TestBroker.await(() -> !LoadingDialog.showing);
        return ox;
    }

    @Test
    public void oxQuizAllRightSendsTheResult() throws Exception {
        CountdownActivity ox = oxAllRight();
        assertEquals("全部答对！积分已发放", ((TextView) ox.findViewById(R.id.result_text)).getText().toString());
        assertEquals(1250, points());
    }

    @Test
    public void aRepeatedOxAnswerShowsTheRefusal() throws Exception {
        oxAllRight();
        CountdownActivity ox = oxAllRight();
        assertEquals("您已完成该任务", dialogText());
        assertEquals("", ((TextView) ox.findViewById(R.id.result_text)).getText().toString());
        assertEquals(1250, points());
    }

    @Test
    public void voteSendsTheChosenOptionAndListReturnsMove305() throws Exception {
        CartActivity detail = detail("103", "M004");
        detail.findViewById(R.id.item3).performClick();
        MissionVoteActivity vote = follow(detail, MissionVoteActivity.class);
        LinearLayout examples = vote.findViewById(R.id.example_layout);
        assertEquals("2.午餐", ((TextView) examples.getChildAt(1).findViewById(R.id.example)).getText().toString());
        examples.getChildAt(1).findViewById(R.id.answer_layout).performClick();
        vote.findViewById(R.id.vote_complete_btn).performClick();
        TestBroker.await(() -> lastCheckIs("103"));
        assertEquals("2", lastCheck("103").getString("recode"));
        assertEquals(1220, points());

        vote.findViewById(R.id.move_list).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(vote).getResultCode());
        assertEquals(305, shadowOf(vote).getResultIntent().getIntExtra("MOVE", 0));
    }
}
