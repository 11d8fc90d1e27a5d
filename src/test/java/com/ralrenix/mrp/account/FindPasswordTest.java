package com.ralrenix.mrp.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import app.ui.FindPasswordActivity;
import app.ui.TermsActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import broker.Broker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Find password and the terms. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    private Broker broker;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        AccountScreens.firstRun(RuntimeEnvironment.getApplication());
    }

    private FindPasswordActivity send(String name, String domain) throws InterruptedException {
        FindPasswordActivity screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.find_pw_email1)).setText(name);
        ((EditText) screen.findViewById(R.id.find_pw_email2)).setText(domain);
        screen.findViewById(R.id.find_password_btn).performClick();
        TestBroker.await(() -> AccountScreens.message() != null);
        return screen;
    }

    @Test
    public void knownAddressGetsThePasswordMail() throws Exception {
        FindPasswordActivity screen = send("test", "pointme.cn");
        assertEquals(screen.getString(R.string.findpassword_message_send_newpassword, "test@pointme.cn"),
                AccountScreens.message());
        assertEquals("test@pointme.cn", broker.store.list("passwordMails").getJSONObject(0).getString("e_mail"));
    }

    @Test
    public void unknownAddressIsRefused() throws Exception {
        send("nobody", "pointme.cn");
        assertEquals("该邮箱未注册", AccountScreens.message());
        assertEquals(0, broker.store.list("passwordMails").length());
    }

    @Test
    public void termsShowTheBrokersText() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        TestBroker.await(() -> shadowOf(terms.<android.webkit.WebView>findViewById(R.id.webview))
                .getLastLoadDataWithBaseURL() != null);
        String shown = shadowOf(terms.<android.webkit.WebView>findViewById(R.id.webview))
                .getLastLoadDataWithBaseURL().data;
        assertEquals(true, shown.contains("每个手机号码只能注册一个账号"));
    }
}
