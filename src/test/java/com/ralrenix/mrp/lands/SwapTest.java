package com.ralrenix.mrp.lands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.ui.BubblelandSwapDetailActivity;
import app.ui.HostActivity;
import app.ui.LoadingDialog;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import broker.Broker;

@RunWith(RobolectricTestRunner.class)
public class SwapTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The swap detail of the land with its detail and the member's points loaded. */
    private static BubblelandSwapDetailActivity detail(String index) throws Exception {
        BubblelandSwapDetailActivity detail = Robolectric.buildActivity(BubblelandSwapDetailActivity.class,
                new Intent().putExtra("INDEX", index)).setup().get();
        TestBroker.await(() -> !text(detail, R.id.item_name).isEmpty() && !LoadingDialog.showing);
        return detail;
    }

    /** Swaps land 106 (500 points) through its detail screen: the intent of the swap result. */
    private static Intent swap(Broker broker) throws Exception {
        Lands.logIn();
        BubblelandSwapDetailActivity detail = detail("106");
        Lands.addAddress(broker, detail);
        detail.findViewById(R.id.item3).performClick();
        Dialog confirm = Lands.dialog();
        assertEquals("500积分兑换此商品吗？", Lands.message(confirm));
        Lands.ok(confirm);
        TestBroker.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void swapTakesThePointsAndOpensTheResult() throws Exception {
        Broker broker = TestBroker.start();
        Intent result = swap(broker);
        assertEquals(HostActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("500", result.getStringExtra("buyPrice"));
        assertTrue(result.getStringExtra("DESC").startsWith("兑换成功"));
        assertEquals("700", Lands.account(broker).getString("tPoint"));
        assertEquals("19", broker.store.find("lands", "index", "106").getString("pdt_cnt"));
        JSONObject record = broker.store.find("landHistory", "land", "106");
        assertEquals("500", record.getString("cost"));
        assertEquals("王小明", record.getString("dlvr_name"));
    }

    @Test
    public void swapResultShowsTheSpentAndRemainingPointsAndTheAddress() throws Exception {
        Broker broker = TestBroker.start();
        HostActivity result = Robolectric.buildActivity(HostActivity.class, swap(broker)).setup().get();
        TestBroker.await(() -> !text(result, R.id.remaining_point).isEmpty());
        assertEquals("积分兑换：话费卡", text(result, R.id.item_title));
        assertEquals("500", text(result, R.id.exhausted_point));
        assertEquals("700", text(result, R.id.remaining_point));
        assertEquals("北京市 北京市 朝阳区 建国路1号", text(result, R.id.view_delivery_address));
        result.findViewById(R.id.move_main).performClick();
        assertEquals(300, shadowOf(result).getResultIntent().getIntExtra("MOVE", 0));
    }

    @Test
    public void swapWithTooFewPointsIsNotOffered() throws Exception {
        Broker broker = TestBroker.start();
        Lands.logIn();
        BubblelandSwapDetailActivity detail = detail("103");
        Lands.addAddress(broker, detail);
        detail.findViewById(R.id.item3).performClick();
        assertEquals("积分不足，无法兑换", Lands.message(Lands.dialog()));
        assertNull(shadowOf(detail).peekNextStartedActivity());
        assertEquals("1200", Lands.account(broker).getString("tPoint"));
    }
}
