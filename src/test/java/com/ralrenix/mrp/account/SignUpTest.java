package com.ralrenix.mrp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import app.ui.AccountCreateActivity;
import app.ui.AccountDao;
import app.ui.ConfirmCodeActivity;
import app.ui.LoginActivity;
import app.ui.PhoneInputActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import broker.Broker;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Sign-up from the login screen, and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    private Broker broker;
    private Application app;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        app = RuntimeEnvironment.getApplication();
        AccountScreens.firstRun(app);
    }

    /** Starts the screen the way the previous one asked for it (same intent). */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(2300, started.requestCode);
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private ConfirmCodeActivity codeScreen(String mobile) throws InterruptedException {
        Intent intent = new Intent(app, ConfirmCodeActivity.class).putExtra("MOBILE", mobile);
        ConfirmCodeActivity screen = Robolectric.buildActivity(ConfirmCodeActivity.class, intent).setup().get();
        TestBroker.await(() -> broker.store.find("smsCodes", "mobile", mobile) != null);
        return screen;
    }

    private static void basicInfo(Activity create, String name, String email, String pw, String repw) {
        type(create, R.id.user_name, name);
        type(create, R.id.user_email, email.split("@")[0]);
        type(create, R.id.user_domain, email.split("@")[1]);
        type(create, R.id.user_pw, pw);
        type(create, R.id.user_repw, repw);
        create.findViewById(R.id.btn_additional).performClick();
    }

    @Test
    public void signUpCreatesTheAccountAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sign_up).performClick();

        PhoneInputActivity phone = next(login, PhoneInputActivity.class);
        type(phone, R.id.input_phonenumber, "13812345678");
        phone.findViewById(R.id.confirm).performClick();
        AccountScreens.press(R.id.btn1);

        ConfirmCodeActivity confirm = next(phone, ConfirmCodeActivity.class);
        String mobile = confirm.getIntent().getStringExtra("MOBILE");
        assertTrue(mobile.endsWith("13812345678"));
        TestBroker.await(() -> broker.store.find("smsCodes", "mobile", mobile) != null);
        type(confirm, R.id.input_code, broker.store.find("smsCodes", "mobile", mobile).getString("code"));
        confirm.findViewById(R.id.confirm).performClick();
        TestBroker.await(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);

        AccountCreateActivity create = next(confirm, AccountCreateActivity.class);
        // The photo: the gallery is another app, so its answer is handed in.
        create.findViewById(R.id.user_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_gallery).performClick();
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), Base64.getDecoder().decode(PNG));
        IntentForResult gallery = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(create).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(create).receiveResult(crop.intent, Activity.RESULT_OK, null);
        TestBroker.await(() -> true);

        basicInfo(create, "张三", "zhangsan@pointme.cn", "secret1", "secret1");
        TestBroker.await(() -> create.findViewById(R.id.user_job) != null);
        ((Spinner) create.findViewById(R.id.user_job)).setSelection(2);
        create.findViewById(R.id.hobby_img_01).performClick();
        create.findViewById(R.id.hobby_img_05).performClick();
        create.findViewById(R.id.btn_additional).performClick();
        TestBroker.await(() -> create.getString(R.string.dialog_message_createaccount).equals(AccountScreens.message()));
        AccountScreens.press(R.id.btn1);
        TestBroker.await(create::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        JSONObject account = broker.store.account("zhangsan@pointme.cn");
        assertEquals("secret1", account.getString("user_pw"));
        assertEquals("张三", account.getString("name"));
        assertEquals("M", account.getString("gender"));
        assertEquals("19960101", account.getString("yearbirth"));
        assertEquals("J003", account.getString("job"));
        assertEquals("1", account.getJSONArray("favorites").getJSONObject(4).getString("value"));
        assertEquals("0", account.getJSONArray("favorites").getJSONObject(5).getString("value"));
        assertTrue(account.getString("profil").startsWith("img/up/"));
        // Logged in on this device.
        assertEquals("zhangsan@pointme.cn", AccountDao.loadAccount(app).getAccount_Id());
        assertEquals("zhangsan@pointme.cn", broker.store.userOf("device-1"));
        // RESULT_OK goes back through the code and phone screens.
        shadowOf(confirm).receiveResult(new Intent(confirm, AccountCreateActivity.class), Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        ConfirmCodeActivity confirm = codeScreen("+8613700000000");
        type(confirm, R.id.input_code, "000000".equals(broker.store.find("smsCodes", "mobile", "+8613700000000")
                .getString("code")) ? "111111" : "000000");
        confirm.findViewById(R.id.confirm).performClick();
        TestBroker.await(() -> AccountScreens.message() != null);

        assertEquals("验证码错误", AccountScreens.message());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void shortPasswordIsRefusedOnTheScreen() throws Exception {
        AccountCreateActivity create = Robolectric.buildActivity(AccountCreateActivity.class).setup().get();
        basicInfo(create, "张三", "zhangsan@pointme.cn", "12345", "12345");
        TestBroker.await(() -> AccountScreens.message() != null);

        assertEquals(create.getString(R.string.createaccount_account_passwordcheck_message), AccountScreens.message());
        assertNull(create.findViewById(R.id.user_job));
    }

    @Test
    public void takenIdIsRefused() throws Exception {
        AccountCreateActivity create = Robolectric.buildActivity(AccountCreateActivity.class).setup().get();
        basicInfo(create, "王小明", "test@pointme.cn", "123456", "123456");
        TestBroker.await(() -> AccountScreens.message() != null);

        assertEquals("该账号已被注册", AccountScreens.message());
        assertNull(create.findViewById(R.id.user_job));
        assertFalse(create.isFinishing());
    }
}
