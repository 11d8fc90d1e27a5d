package com.ralrenix.mrp.boxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import app.ui.BuyResultActivity;
import app.ui.PurchaseActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import broker.Broker;

/** Buying a box with points and its result. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private Broker broker;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        Boxes.reset();
    }

    /** The purchase screen of box 1 for the user, once points and the default address are shown. */
    private Activity purchase(String user, String password, boolean address) throws Exception {
        Boxes.logIn(RuntimeEnvironment.getApplication(), user, password);
        if (address) {
            broker.store.list("deliveries").put(new JSONObject().put("devindex", "7").put("user_id", user)
                    .put("devname", "王小明").put("category", "DC001").put("devphonenum", "13800000001")
                    .put("devpostnum", "").put("devseoung", "北京市").put("devsi", "北京市").put("devgun", "朝阳区")
                    .put("devaddrdetail", "建国路1号").put("devstatus", "A"));
        }
        Activity detail = Boxes.detail("1");
        detail.findViewById(R.id.item4).performClick();
        Activity purchase = Robolectric.buildActivity(PurchaseActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TestBroker.await(() -> !Boxes.text(purchase, R.id.remaining_point).isEmpty()
                && (!address || !Boxes.text(purchase, R.id.view_delivery_name).isEmpty()));
        return purchase;
    }

    private static void confirm(Activity purchase) throws InterruptedException {
        purchase.findViewById(R.id.confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        TestBroker.await(() -> true);
    }

    @Test
    public void buyingTakesThePointsAndLowersTheStockThenTheResultShowsTheOrder() throws Exception {
        Activity purchase = purchase(Boxes.USER, "123456", true);
        assertEquals("1,200", Boxes.text(purchase, R.id.retention_point));
        assertEquals("500", Boxes.text(purchase, R.id.exhausted_point));
        assertEquals("700", Boxes.text(purchase, R.id.remaining_point));
        assertEquals("王小明", Boxes.text(purchase, R.id.view_delivery_name));

        confirm(purchase);
        TestBroker.await(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        assertEquals("700", broker.store.account(Boxes.USER).getString("tPoint"));
        assertEquals("7", broker.store.find("boxes", "index", "1").getJSONArray("pdt").getJSONObject(0)
                .getJSONArray("opn").getJSONObject(0).getString("cnt"));

        Intent shown = shadowOf(purchase).getNextStartedActivity();
        assertEquals(BuyResultActivity.class.getName(), shown.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(BuyResultActivity.class, shown).setup().get();
        TestBroker.await(() -> !Boxes.text(result, R.id.item_selrcmt).isEmpty());
        assertEquals("感谢购买，三个工作日内发货。", Boxes.text(result, R.id.item_selrcmt));
        assertEquals("1x500BP", Boxes.text(result, R.id.usepoint));
        assertEquals("700", Boxes.text(result, R.id.remaining_point));
        assertEquals("王小明", Boxes.text(result, R.id.view_delivery_name));
        result.findViewById(R.id.move_list).performClick();
        assertTrue(result.isFinishing());
        assertEquals(305, shadowOf(result).getResultIntent().getIntExtra("MOVE", 0));
    }

    @Test
    public void aBoxWhoseLastProductIsSoldOutIsStillBoughtFromTheFirst() throws Exception {
        broker.store.find("boxes", "index", "1").getJSONArray("pdt").put(new JSONObject().put("idx", "12")
                .put("name", "充电宝").put("thumbnail", "img/box1_p.png").put("opn", new JSONArray().put(
                        new JSONObject().put("idx", "121").put("name", "标准款").put("cnt", "0").put("price", "500"))));
        Activity purchase = purchase(Boxes.USER, "123456", true);
        confirm(purchase);
        TestBroker.await(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        assertEquals("700", broker.store.account(Boxes.USER).getString("tPoint"));
        assertEquals("7", broker.store.find("boxes", "index", "1").getJSONArray("pdt").getJSONObject(0)
                .getJSONArray("opn").getJSONObject(0).getString("cnt"));
    }

    @Test
    public void tooFewPointsDisableTheConfirmAndAreRefusedByTheBroker() throws Exception {
        Activity purchase = purchase("lili@pointme.cn", "abcdef", true);
        assertEquals("-200", Boxes.text(purchase, R.id.remaining_point));
        assertFalse(((Button) purchase.findViewById(R.id.confirm)).isEnabled());

        Activity rich = purchase(Boxes.USER, "123456", true);
        broker.store.account(Boxes.USER).put("tPoint", "100");
        confirm(rich);
        TestBroker.await(() -> "积分不足".equals(Boxes.message()));
        assertEquals("100", broker.store.account(Boxes.USER).getString("tPoint"));
        assertNull(shadowOf(rich).getNextStartedActivity());
    }

    @Test
    public void buyingWithoutADeliveryAddressIsStoppedOnTheScreen() throws Exception {
        Activity purchase = purchase(Boxes.USER, "123456", false);
        confirm(purchase);
        assertEquals(purchase.getString(R.string.delivery_msg1), Boxes.message());
        assertEquals(0, broker.store.list("boxOrders").length());
        assertEquals("1200", broker.store.account(Boxes.USER).getString("tPoint"));
    }
}
