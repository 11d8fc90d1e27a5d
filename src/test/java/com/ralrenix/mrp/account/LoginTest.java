package com.ralrenix.mrp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import app.ui.AccountDao;
import app.ui.FindPasswordActivity;
import app.ui.LoginActivity;
import app.ui.MenuType;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.db.account.Account_DBData;

import broker.Broker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Log in from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Broker broker;
    private Application app;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        app = RuntimeEnvironment.getApplication();
        AccountScreens.firstRun(app);
    }

    private LoginActivity open() {
        Intent intent = new Intent(app, LoginActivity.class).putExtra("TYPE", MenuType.MYINFO);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void logIn(LoginActivity login, String id, String pw) throws InterruptedException {
        ((EditText) login.findViewById(R.id.id_inputbox)).setText(id);
        ((EditText) login.findViewById(R.id.pw_inputbox)).setText(pw);
        login.findViewById(R.id.login_confirm).performClick();
    }

    @Test
    public void logInStoresTheAccountAndReturnsToTheCaller() throws Exception {
        LoginActivity login = open();
        logIn(login, "test@pointme.cn", "123456");
        TestBroker.await(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getResultIntent());
        Account_DBData account = AccountDao.loadAccount(app);
        assertEquals("test@pointme.cn", account.getAccount_Id());
        assertEquals("123456", account.getAccount_Pw());
        assertEquals("device-1", account.getAccount_UDID());
        // The rest comes from MAININFO.
        assertEquals("王小明", account.getAccount_Name());
        assertEquals("1200", account.getAccount_tPoint());
        assertEquals("test@pointme.cn", broker.store.userOf("device-1"));
    }

    @Test
    public void logInWorksOnAWifiOnlyDevice() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LoginActivity login = open();
        logIn(login, "test@pointme.cn", "123456");
        TestBroker.await(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("test@pointme.cn", broker.store.userOf("device-1"));
    }

    @Test
    public void emptyPasswordIsRefusedOnTheScreen() throws Exception {
        LoginActivity login = open();
        logIn(login, "test@pointme.cn", "");

        assertEquals(login.getString(R.string.login_input_check_message1), AccountScreens.message());
        assertTrue(AccountDao.isAccountTableEmpty(app));
        assertNull(broker.store.userOf("device-1"));
    }

    @Test
    public void wrongPasswordShowsTheBrokersDescription() throws Exception {
        LoginActivity login = open();
        logIn(login, "test@pointme.cn", "654321");
        TestBroker.await(() -> AccountScreens.message() != null);

        assertEquals("密码错误", AccountScreens.message());
        assertFalse(login.isFinishing());
        assertTrue(AccountDao.isAccountTableEmpty(app));
        assertNull(broker.store.userOf("device-1"));
    }

    @Test
    public void findPasswordButtonOpensFindPassword() {
        LoginActivity login = open();
        login.findViewById(R.id.find_password).performClick();
        assertEquals(FindPasswordActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
