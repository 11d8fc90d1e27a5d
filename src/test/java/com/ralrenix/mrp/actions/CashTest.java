package com.ralrenix.mrp.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.PaymentActivity;
import app.ui.PointExchangeActivity;

import com.alipay.android.app.sdk.AliPay;
import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import broker.Broker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cash-out to Alipay, its history, recharge through Alipay, cash to points. */
@RunWith(RobolectricTestRunner.class)
public class CashTest {
    private Broker broker;

    @Before
    public void logIn() throws Exception {
        broker = TestBroker.start();
        account().put("tCash", "5000");
        Accounts.logIn();
    }

    @Test
    public void cashOutSendsTheRequestAndTheServerTakesTheCash() throws Exception {
        PaymentActivity payment = payment();
        assertEquals("5000", text(payment, R.id.textView_current_cash));
        fillCashOut(payment, "3000");
        assertEquals("30", text(payment, R.id.et_money_2));
        payment.findViewById(R.id.button1).performClick();
        TestBroker.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(1, exchanges().length());
        assertEquals("2000", account().getString("tCash"));
        JSONObject request = exchanges().getJSONObject(0);
        assertEquals("3000", request.getString("req_point"));
        assertEquals("30", request.getString("ext_point"));
        assertEquals("zhang@alipay.cn", request.getString("req_id"));
        assertEquals("R", request.getString("status"));
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("3000"));
    }

    @Test
    public void cashOutBelow3000IsRefusedByTheFormAndAboveTheServerCashByTheServer() throws Exception {
        PaymentActivity payment = payment();
        fillCashOut(payment, "2900");
        payment.findViewById(R.id.button1).performClick();
        assertEquals("提现积分要求大于3000", ShadowToast.getTextOfLatestToast());

        // The screen still shows 5000, the server has less by now.
        account().put("tCash", "2500");
        fillCashOut(payment, "3000");
        payment.findViewById(R.id.button1).performClick();
        TestBroker.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("兑换失败：提现点币不足", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(0, exchanges().length());
        assertEquals("2500", account().getString("tCash"));
    }

    @Test
    public void cashOutAboveTheIntRangeIsCutToTheLimit() throws Exception {
        PaymentActivity payment = payment();
        fillCashOut(payment, "99999999999");
        assertEquals("提现限额5000", ShadowToast.getTextOfLatestToast());
        assertEquals("3000", text(payment, R.id.et_point_cash));
        assertEquals("30", text(payment, R.id.et_money_2));
    }

    @Test
    public void historyTabListsTheUsersExchanges() throws Exception {
        exchanges().put(new JSONObject().put("c_code", "E1").put("user_id", Accounts.USER).put("index", "1")
                .put("name", "alipay").put("thumbnail", "img/alipay.png").put("req_point", "3000").put("ext_point", "30")
                .put("status", "R").put("regdate", "2025-05-01 10:00:00"));
        exchanges().put(new JSONObject().put("c_code", "E2").put("user_id", "lili@pointme.cn").put("index", "2")
                .put("name", "exchange").put("req_point", "50").put("ext_point", "-50").put("status", "C").put("regdate", "2025-05-02 10:00:00"));
        exchanges().put(new JSONObject().put("c_code", "E3").put("user_id", Accounts.USER).put("index", "2")
                .put("name", "exchange").put("req_point", "20").put("ext_point", "-20").put("status", "C").put("regdate", "2025-05-03 10:00:00"));
        PaymentActivity payment = payment();
        payment.findViewById(R.id.detail_view).performClick();
        TestBroker.await(() -> payment.findViewById(R.id.list) != null
                && ((ListView) payment.findViewById(R.id.list)).getAdapter() != null);
        ListView list = payment.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        View conversion = list.getAdapter().getView(0, null, list);
        assertEquals("20", text(conversion, R.id.tv_money));
        assertEquals("已处理", text(conversion, R.id.tv_state));
        View cashOut = list.getAdapter().getView(1, null, list);
        assertEquals("3000", text(cashOut, R.id.tv_point));
        assertEquals("未处理", text(cashOut, R.id.tv_state));
    }

    @Test
    public void rechargeGetsAnOrderCodeAndAlipayLeavesItUnpaidSoNothingIsCredited() throws Exception {
        PaymentActivity payment = payment();
        payment.findViewById(R.id.rechange_layout).performClick();
        TestBroker.await(() -> payment.findViewById(R.id.et_pointmoney) != null);
        ((EditText) payment.findViewById(R.id.et_pointmoney)).setText("10");
        assertEquals("1000", text(payment, R.id.et_point));
        payment.findViewById(R.id.button1).performClick();
        TestBroker.await(() -> "6001".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = broker.store.find("cashOrders", "user_id", Accounts.USER);
        assertEquals("1000", order.getString("req_point"));
        assertEquals("W", order.getString("status"));
        assertEquals("1200", account().getString("tPoint"));

        AliPay.setPaidForTests(true);
        try {
            payment.findViewById(R.id.button1).performClick();
            TestBroker.await(() -> "9000".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AliPay.setPaidForTests(false);
        }
        assertEquals("1200", account().getString("tPoint"));
    }

    @Test
    public void rechargeOfALongAmountShowsItsPointsUncut() throws Exception {
        PaymentActivity payment = payment();
        payment.findViewById(R.id.rechange_layout).performClick();
        TestBroker.await(() -> payment.findViewById(R.id.et_pointmoney) != null);
        ((EditText) payment.findViewById(R.id.et_pointmoney)).setText("99999999999");
        assertEquals("9999999999900", text(payment, R.id.et_point));
    }

    @Test
    public void cashToPointsMovesTheCashAndTheServerRefusesMoreThanItHolds() throws Exception {
        PointExchangeActivity exchange = Robolectric.buildActivity(PointExchangeActivity.class).setup().get();
        assertEquals("5000", text(exchange, R.id.textView_pointmoney));
        ((EditText) exchange.findViewById(R.id.et_pointmoney)).setText("20");
        assertEquals("20", text(exchange, R.id.et_point));
        exchange.findViewById(R.id.button_duihuan).performClick();
        TestBroker.await(() -> "兑换信息已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4980", account().getString("tCash"));
        assertEquals("1220", account().getString("tPoint"));

        account().put("tCash", "10");
        ShadowToast.reset();
        ((EditText) exchange.findViewById(R.id.et_pointmoney)).setText("30");
        int dialogs = ShadowDialog.getShownDialogs().size();
        exchange.findViewById(R.id.button_duihuan).performClick();
        // The index look-up, then the exchange, each behind its loading dialog.
        TestBroker.await(() -> ShadowDialog.getShownDialogs().size() == dialogs + 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals("兑换信息已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("10", account().getString("tCash"));
        assertEquals("1220", account().getString("tPoint"));
    }

    @Test
    public void cashToPointsAboveTheIntRangeIsRefusedAsMoreThanTheCash() throws Exception {
        PointExchangeActivity exchange = Robolectric.buildActivity(PointExchangeActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.et_pointmoney)).setText("99999999999");
        exchange.findViewById(R.id.button_duihuan).performClick();
        assertEquals("点币不足", ShadowToast.getTextOfLatestToast());
        assertEquals("5000", account().getString("tCash"));
    }

    private PaymentActivity payment() throws Exception {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        TestBroker.await(() -> PaymentActivity.getParamCache() != null && payment.findViewById(R.id.button1) != null);
        return payment;
    }

    private static void fillCashOut(Activity payment, String cash) {
        ((EditText) payment.findViewById(R.id.et_alipay_id)).setText("zhang@alipay.cn");
        ((EditText) payment.findViewById(R.id.et_alipay_id_1)).setText("张三");
        ((EditText) payment.findViewById(R.id.et_point_cash)).setText(cash);
    }

    private JSONObject account() {
        return broker.store.account(Accounts.USER);
    }

    private JSONArray exchanges() {
        return broker.store.list("exchanges");
    }

    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(android.app.AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
