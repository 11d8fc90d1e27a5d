package com.ralrenix.mrp.lands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.AppProvider;
import app.ui.AuctionResultActivity;
import app.ui.BubblelandAuctionActivity;
import app.ui.DeliveryAdapter;
import app.ui.QnaDetailActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import broker.Broker;

@RunWith(RobolectricTestRunner.class)
public class AuctionTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The auction detail of the land, its bid button pressed: the intent of the bid screen. */
    private static Intent bidIntent(String index) throws Exception {
        AppProvider detail = Robolectric.buildActivity(AppProvider.class,
                new Intent().putExtra("INDEX", index).putExtra("human", "")).setup().get();
        ListView bidders = detail.findViewById(R.id.list);
        TestBroker.await(() -> bidders.getAdapter() != null && bidders.getAdapter().getCount() > 1);
        detail.findViewById(R.id.item3).performClick();
        TestBroker.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    /** The bid screen with the member's points loaded. */
    private static BubblelandAuctionActivity bidScreen(Intent intent) throws Exception {
        BubblelandAuctionActivity bid = Robolectric.buildActivity(BubblelandAuctionActivity.class, intent).setup().get();
        TestBroker.await(() -> text(bid, R.id.retention_point).equals("1,200"));
        return bid;
    }

    @Test
    public void detailLogsInShowsTheHighBidAndItsBiddersTakesALikeAndBidOpensTheBidScreen() throws Exception {
        Broker broker = TestBroker.start();
        Lands.storeAccount();
        Intent intent = bidIntent("104");
        Activity detail = AppProvider.getInstance();
        assertEquals("智能手表竞拍", text(detail, R.id.item_name));
        assertEquals("2,400", text(detail, R.id.item_des));
        ListView bidders = detail.findViewById(R.id.list);
        TextView name = bidders.getAdapter().getView(1, null, bidders).findViewById(R.id.item_username);
        assertEquals("小王", name.getText().toString());
        detail.findViewById(R.id.item1).performClick();
        TextView likes = detail.findViewById(R.id.item1).findViewById(R.id.text);
        TestBroker.await(() -> likes.getText().toString().equals("1"));
        assertEquals(Lands.USER, broker.store.find("lands", "index", "104").getJSONArray("likers").getString(0));
        assertEquals(BubblelandAuctionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2400L, intent.getLongExtra("MINPOINT", 0));
    }

    @Test
    public void bidIsRecordedWithItsPointsHeldAndOpensTheResult() throws Exception {
        Broker broker = TestBroker.start();
        Lands.logIn();
        BubblelandAuctionActivity bid = bidScreen(bidIntent("101"));
        Lands.addAddress(broker, bid);
        assertEquals("1100", ((EditText) bid.findViewById(R.id.input_bubble)).getText().toString());
        assertEquals("100", text(bid, R.id.remaining_point));
        bid.findViewById(R.id.confirm).performClick();
        Dialog confirm = Lands.dialog();
        assertTrue(Lands.message(confirm).startsWith("确定出价1,100积分吗"));
        Lands.ok(confirm);
        TestBroker.await(() -> shadowOf(bid).peekNextStartedActivity() != null);
        assertEquals("100", Lands.account(broker).getString("tPoint"));
        JSONObject recorded = broker.store.find("lands", "index", "101").getJSONArray("bids").getJSONObject(0);
        assertEquals(Lands.USER, recorded.getString("user_id"));
        assertEquals("1100", recorded.getString("rkpoint"));
        Intent result = shadowOf(bid).getNextStartedActivity();
        assertEquals(AuctionResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("DESC").startsWith("出价成功"));
    }

    @Test
    public void firstBidPressOnAFreshDeviceFindsTheDefaultAddressOnTheBroker() throws Exception {
        Broker broker = TestBroker.start();
        Lands.logIn();
        Lands.addAddressOnBroker(broker, RuntimeEnvironment.getApplication());
        BubblelandAuctionActivity bid = bidScreen(bidIntent("101"));
        TestBroker.await(() -> DeliveryAdapter.PayHolder.hasUnprocessed(bid));
        bid.findViewById(R.id.confirm).performClick();
        assertTrue(Lands.message(Lands.dialog()).startsWith("确定出价1,100积分吗"));
    }

    /** Bids the points on the bid screen and confirms: the result screen opens. */
    private static void bid(BubblelandAuctionActivity bid, String points) throws Exception {
        ((EditText) bid.findViewById(R.id.input_bubble)).setText(points);
        bid.findViewById(R.id.confirm).performClick();
        Lands.ok(Lands.dialog());
        TestBroker.await(() -> shadowOf(bid).peekNextStartedActivity() != null);
        assertEquals(AuctionResultActivity.class.getName(), shadowOf(bid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberOutbidAndBiddingAgainPaysOnlyTheNewBid() throws Exception {
        Broker broker = TestBroker.start();
        Lands.logIn();
        BubblelandAuctionActivity first = bidScreen(bidIntent("101"));
        Lands.addAddress(broker, first);
        bid(first, "1100");
        // Another member, given the points for it, outbids on this device: the member gets the 1,100 back.
        broker.store.account("lili@pointme.cn").put("tPoint", "1200");
        Lands.logIn("lili@pointme.cn", "abcdef");
        bid(bidScreen(bidIntent("101")), "1150");
        Lands.logIn();
        bid(bidScreen(bidIntent("101")), "1200");
        assertEquals("0", Lands.account(broker).getString("tPoint"));
        assertEquals("1200", broker.store.account("lili@pointme.cn").getString("tPoint"));
    }

    @Test
    public void bidAboveThePointsOrUnderTheMinimumIsNotSent() throws Exception {
        Broker broker = TestBroker.start();
        Lands.logIn();
        BubblelandAuctionActivity bid = bidScreen(bidIntent("101"));
        Lands.addAddress(broker, bid);
        EditText input = bid.findViewById(R.id.input_bubble);
        input.setText("5000");
        assertEquals("-3,800", text(bid, R.id.remaining_point));
        assertFalse(bid.findViewById(R.id.confirm).isEnabled());
        input.setText("900");
        bid.findViewById(R.id.confirm).performClick();
        assertEquals("出价须高于当前最高出价", Lands.message(Lands.dialog()));
        assertEquals("1100", input.getText().toString());
        assertEquals(0, broker.store.find("lands", "index", "101").getJSONArray("bids").length());
    }

    @Test
    public void bidUnderTheCurrentHighIsRefusedAndHoldsNothing() throws Exception {
        Broker broker = TestBroker.start();
        Lands.logIn();
        BubblelandAuctionActivity bid = bidScreen(bidIntent("101"));
        Lands.addAddress(broker, bid);
        // Someone else bids 1150 while the member's 1100 is still on the screen.
        broker.store.find("lands", "index", "101").put("bids", new org.json.JSONArray().put(new JSONObject()
                .put("user_id", "other@pointme.cn").put("name", "李四").put("rkpoint", "1150").put("regdate", "2024-05-01 10:00:00")));
        bid.findViewById(R.id.confirm).performClick();
        Lands.ok(Lands.dialog());
        TestBroker.await(() -> Lands.dialog() != null && Lands.message(Lands.dialog()).contains("1150"));
        assertEquals("出价须高于当前最高出价1150积分", Lands.message(Lands.dialog()));
        assertEquals("1200", Lands.account(broker).getString("tPoint"));
        assertEquals(1, broker.store.find("lands", "index", "101").getJSONArray("bids").length());
    }

    @Test
    public void resultShowsTheItemAndAddressAndItsButtonsLeaveWithAMove() throws Exception {
        Broker broker = TestBroker.start();
        Lands.logIn();
        BubblelandAuctionActivity bid = bidScreen(bidIntent("101"));
        Lands.addAddress(broker, bid);
        bid.findViewById(R.id.confirm).performClick();
        Lands.ok(Lands.dialog());
        TestBroker.await(() -> shadowOf(bid).peekNextStartedActivity() != null);
        AuctionResultActivity result = Robolectric.buildActivity(AuctionResultActivity.class,
                shadowOf(bid).getNextStartedActivity()).setup().get();
        assertEquals("蓝牙耳机竞拍", text(result, R.id.item_title));
        assertTrue(text(result, R.id.item_selrcmt).startsWith("出价成功"));
        assertEquals("王小明", text(result, R.id.view_delivery_name));
        result.findViewById(R.id.move_inquiry).performClick();
        Intent inquiry = shadowOf(result).getNextStartedActivity();
        assertEquals(QnaDetailActivity.class.getName(), inquiry.getComponent().getClassName());
        assertEquals(Lands.USER, inquiry.getStringExtra("userID"));
        result.findViewById(R.id.move_list).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertEquals(305, shadowOf(result).getResultIntent().getIntExtra("MOVE", 0));
    }
}
