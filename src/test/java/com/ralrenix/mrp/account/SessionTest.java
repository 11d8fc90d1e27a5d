package com.ralrenix.mrp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.ui.AccountDao;
import app.ui.BaseRequest;
import app.ui.LoginTask;
import app.ui.LogoutTask;

import com.ralrenix.mrp.TestBroker;

import broker.Broker;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The silent re-login with the stored account, and the log-out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private Broker broker;
    private Application app;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        app = RuntimeEnvironment.getApplication();
        AccountScreens.firstRun(app);
        AccountScreens.stored(app, "test@pointme.cn", "123456");
    }

    @Test
    public void reLoginWithTheStoredAccountRestoresTheSession() throws Exception {
        AtomicBoolean ok = new AtomicBoolean();
        new LoginTask(app, () -> ok.set(true), null).execute();
        TestBroker.await(ok::get);

        assertTrue(BaseRequest.loggedIn);
        assertEquals("test@pointme.cn", broker.store.userOf("device-1"));
    }

    @Test
    public void logOutUnbindsTheDeviceAndDropsTheStoredAccount() throws Exception {
        broker.store.bind("device-1", "test@pointme.cn");
        AtomicBoolean done = new AtomicBoolean();
        new LogoutTask(app, () -> done.set(true)).execute();
        TestBroker.await(done::get);

        assertNull(broker.store.userOf("device-1"));
        assertTrue(AccountDao.isAccountTableEmpty(app));
    }
}
