package com.ralrenix.mrp.lands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.ui.DialogActions;
import app.ui.LoadingDialog;
import app.ui.LotteryDetailActivity;
import app.ui.LotteryResultActivity;
import app.ui.PagingView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import broker.Broker;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int face(Activity slots, int id) {
        return ((PagingView) slots.findViewById(id)).getCurrentItem();
    }

    /** The lottery detail of land 102, its detail loaded. */
    private static LotteryDetailActivity detail() throws Exception {
        LotteryDetailActivity detail = Robolectric.buildActivity(LotteryDetailActivity.class,
                new Intent().putExtra("INDEX", "102")).setup().get();
        TestBroker.await(() -> !text(detail, R.id.item_name).isEmpty());
        return detail;
    }

    /**
     * Land 102 drawn once through its slot screen, with the given chance of a prize: the cost is
     * confirmed, the reels turn until they stop.
     */
    private static DialogActions draw(Broker broker, String chance) throws Exception {
        broker.store.find("lands", "index", "102").put("chance", chance);
        Lands.logIn();
        LotteryDetailActivity detail = detail();
        detail.findViewById(R.id.item3).performClick();
        DialogActions slots = Robolectric.buildActivity(DialogActions.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Lands.addAddress(broker, slots);
        slots.findViewById(R.id.confirm).performClick();
        Dialog cost = Lands.dialog();
        assertEquals("200积分抽奖一次吗？", Lands.message(cost));
        Lands.ok(cost);
        return slots;
    }

    /** Waits for the draw's answer, then runs the reels' turn to its end (the last stops after 8 s). */
    private static void spin(DialogActions slots) throws Exception {
        TestBroker.await(() -> !slots.findViewById(R.id.confirm).isEnabled() && !LoadingDialog.showing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    }

    @Test
    public void detailLogsInShowsTheLotteryTakesALikeAndOpensTheSlots() throws Exception {
        Broker broker = TestBroker.start();
        Lands.storeAccount();
        LotteryDetailActivity detail = detail();
        assertEquals("积分抽奖：保温杯", text(detail, R.id.item_name));
        assertEquals("200", text(detail, R.id.item_des));
        detail.findViewById(R.id.item1).performClick();
        TextView likes = detail.findViewById(R.id.item1).findViewById(R.id.text);
        TestBroker.await(() -> likes.getText().toString().equals("1"));
        assertEquals(Lands.USER, broker.store.find("lands", "index", "102").getJSONArray("likers").getString(0));
        detail.findViewById(R.id.item3).performClick();
        Intent slots = shadowOf(detail).getNextStartedActivity();
        assertEquals(DialogActions.class.getName(), slots.getComponent().getClassName());
        assertEquals("102", slots.getStringExtra("INDEX"));
    }

    @Test
    public void drawWithAPrizeShowsThreeEqualFacesAndOpensTheResult() throws Exception {
        Broker broker = TestBroker.start();
        DialogActions slots = draw(broker, "100");
        spin(slots);
        assertEquals(face(slots, R.id.slot_1), face(slots, R.id.slot_2));
        assertEquals(face(slots, R.id.slot_1), face(slots, R.id.slot_3));
        Intent result = shadowOf(slots).getNextStartedActivity();
        assertEquals(LotteryResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("200", result.getStringExtra("buyPrice"));
        assertEquals("1000", Lands.account(broker).getString("tPoint"));
        assertEquals("4", broker.store.find("lands", "index", "102").getString("pdt_cnt"));
    }

    @Test
    public void drawWithoutAPrizeShowsDifferentFacesAndSaysSo() throws Exception {
        Broker broker = TestBroker.start();
        DialogActions slots = draw(broker, "0");
        spin(slots);
        assertNotEquals(face(slots, R.id.slot_1), face(slots, R.id.slot_2));
        assertNotEquals(face(slots, R.id.slot_2), face(slots, R.id.slot_3));
        assertEquals("很遗憾，没有中奖", Lands.message(Lands.dialog()));
        assertNull(shadowOf(slots).peekNextStartedActivity());
        assertEquals("1000", Lands.account(broker).getString("tPoint"));
        assertEquals("5", broker.store.find("lands", "index", "102").getString("pdt_cnt"));
    }

    @Test
    public void drawWithTooFewPointsIsNotMade() throws Exception {
        Broker broker = TestBroker.start();
        Lands.account(broker).put("tPoint", "150");
        DialogActions slots = draw(broker, "100");
        TestBroker.await(() -> Lands.message(Lands.dialog()).equals("积分不足，无法抽奖"));
        assertTrue(slots.findViewById(R.id.confirm).isEnabled());
        assertEquals("150", Lands.account(broker).getString("tPoint"));
        assertEquals("5", broker.store.find("lands", "index", "102").getString("pdt_cnt"));
    }

    @Test
    public void resultShowsTheSpentAndRemainingPointsAndItsListButtonLeaves() throws Exception {
        Broker broker = TestBroker.start();
        DialogActions slots = draw(broker, "100");
        spin(slots);
        LotteryResultActivity result = Robolectric.buildActivity(LotteryResultActivity.class,
                shadowOf(slots).getNextStartedActivity()).setup().get();
        TestBroker.await(() -> !text(result, R.id.remaining_point).isEmpty());
        assertEquals("积分抽奖：保温杯", text(result, R.id.item_title));
        assertTrue(text(result, R.id.item_selrcmt).startsWith("恭喜您抽中了保温杯"));
        assertEquals("200", text(result, R.id.exhausted_point));
        assertEquals("1,000", text(result, R.id.remaining_point));
        assertEquals("王小明", text(result, R.id.view_delivery_name));
        result.findViewById(R.id.move_list).performClick();
        assertEquals(305, shadowOf(result).getResultIntent().getIntExtra("MOVE", 0));
    }
}
