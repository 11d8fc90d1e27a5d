package com.ralrenix.mrp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.AccountDao;
import app.ui.LoginActivity;
import app.ui.MenuType;
import app.ui.MyPageActivity;
import app.ui.PaymentActivity;
import app.ui.SettingActivity;
import app.ui.SettingStore;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends SocialTestBase {
    @Test
    public void drawerRowsOpenTheirScreensAndAskAGuestToLogInFirst() throws Exception {
        ApplicationMainActivity main = start(new Intent());
        main.findViewById(R.id.header_btn).performClick();
        assertEquals("登录", label(main, R.id.header_slide_logout));
        assertEquals("设置", label(main, R.id.header_slide_setting));

        main.findViewById(R.id.header_slide_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());

        main.findViewById(R.id.header_slide_myinfo).performClick();
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MenuType.MYINFO, login.getSerializableExtra("TYPE"));
        // Logged in there: my page opens and the row now offers the log-out.
        TestBroker.logInThrough(main, login, "test@pointme.cn", "123456");
        assertEquals(MyPageActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("退出登录", label(main, R.id.header_slide_logout));
    }

    @Test
    public void aGuestLoggingInForPaymentGetsANewMainScreenWhoseHistoryTabListsTheRequests() throws Exception {
        broker.store.list("exchanges").put(new JSONObject().put("c_code", "E1").put("user_id", "test@pointme.cn")
                .put("index", "1").put("name", "alipay").put("thumbnail", "img/alipay.png").put("req_point", "3000")
                .put("ext_point", "30").put("status", "R").put("regdate", "2025-05-01 10:00:00"));
        ApplicationMainActivity main = start(new Intent());
        main.findViewById(R.id.header_btn).performClick();
        main.findViewById(R.id.alipay_btn).performClick();
        Intent login = next(main);
        assertEquals(MenuType.PAYMENT, login.getSerializableExtra("TYPE"));
        LoginActivity screen = TestBroker.logInThrough(main, login, "test@pointme.cn", "123456");
        Intent restart = next(screen);
        assertEquals(ApplicationMainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // The new main screen (its main page's onStart clears the image loader): the member's
        // entry opens the payment screen at once.
        ApplicationMainActivity again = open(ApplicationMainActivity.class, restart);
        settle();
        again.findViewById(R.id.alipay_btn).performClick();
        PaymentActivity payment = open(PaymentActivity.class, next(again));
        payment.findViewById(R.id.detail_view).performClick();
        TestBroker.await(() -> payment.findViewById(R.id.list) != null
                && ((ListView) payment.findViewById(R.id.list)).getChildCount() == 1);
        assertEquals("3000", ((TextView) payment.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("未处理", ((TextView) payment.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void logOutDropsTheAccountOnBothSidesAndTakesANewDeviceId() throws Exception {
        ApplicationMainActivity main = start(new Intent());
        login();
        // The quick tab, shown again, loads the member (MAININFO) that the drawer shows.
        main.findViewById(R.id.timeline_view).performClick();
        settle();
        main.findViewById(R.id.directly_view).performClick();
        settle();
        String udid = SettingStore.loadAppInfo(main).udid;
        assertEquals("test@pointme.cn", broker.store.userOf(udid));

        main.findViewById(R.id.header_btn).performClick();
        assertEquals("王小明", text(main, R.id.main_slide_member_name));
        assertEquals("35 点币", text(main, R.id.main_slide_member_current_point));
        main.findViewById(R.id.header_slide_logout).performClick();
        assertTrue(answerDialog().contains("确定要退出登录吗"));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(AccountDao.isAccountTableEmpty(main));
        assertNull(broker.store.userOf(udid));
        assertNotEquals(udid, SettingStore.loadAppInfo(main).udid);
        // The guest's drawer shows no member and no points.
        main.findViewById(R.id.header_btn).performClick();
        assertEquals("", text(main, R.id.main_slide_member_name));
        assertEquals("0 点币", text(main, R.id.main_slide_member_current_point));
    }

    @Test
    public void backClosesTheDrawerThenQuitsOnASecondPress() throws Exception {
        ApplicationMainActivity main = start(new Intent());
        main.findViewById(R.id.header_btn).performClick();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String label(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.slide_title)).getText().toString();
    }
}
