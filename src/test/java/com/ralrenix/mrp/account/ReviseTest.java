package com.ralrenix.mrp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.AccountDao;
import app.ui.MemberReviseActivity;
import app.ui.PasswordConfirmActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.db.account.Account_DBData;

import broker.Broker;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The two steps of the profile revise. */
@RunWith(RobolectricTestRunner.class)
public class ReviseTest {
    private Broker broker;
    private Application app;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        app = RuntimeEnvironment.getApplication();
        AccountScreens.firstRun(app);
        AccountScreens.loggedIn(app, broker);
    }

    private MemberReviseActivity revise() {
        return Robolectric.buildActivity(MemberReviseActivity.class).setup().get();
    }

    private static void passwords(Activity revise, String pw1, String pw2) {
        ((EditText) revise.findViewById(R.id.mypage_revise_member_pwedit1)).setText(pw1);
        ((EditText) revise.findViewById(R.id.mypage_revise_member_pwedit2)).setText(pw2);
        revise.findViewById(R.id.mypage_revise_member_nextbtn).performClick();
    }

    @Test
    public void firstStepShowsTheAccountUploadsAPictureAndGoesOn() throws Exception {
        MemberReviseActivity revise = revise();
        assertEquals("test@pointme.cn", ((TextView) revise.findViewById(R.id.mypage_revise_member_email)).getText().toString());
        assertEquals("1990-05-20", ((TextView) revise.findViewById(R.id.mypage_revise_member_dateofbirth)).getText().toString());
        assertEquals("王小明", ((EditText) revise.findViewById(R.id.mypage_revise_member_nameedit)).getText().toString());

        // A new picture from the gallery (another app: its answer is handed in), then the crop.
        revise.findViewById(R.id.mypage_revise_userinfo_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_gallery).performClick();
        File picked = new File(app.getCacheDir(), "new.png");
        Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        IntentForResult gallery = shadowOf(revise).getNextStartedActivityForResult();
        shadowOf(revise).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(revise).getNextStartedActivityForResult();
        shadowOf(revise).receiveResult(crop.intent, Activity.RESULT_OK, null);
        TestBroker.await(() -> broker.store.account("test@pointme.cn").optString("profil").startsWith("img/up/"));

        ((EditText) revise.findViewById(R.id.mypage_revise_member_nameedit)).setText("小明");
        passwords(revise, "newpass1", "newpass1");
        IntentForResult next = shadowOf(revise).getNextStartedActivityForResult();
        assertEquals(PasswordConfirmActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(5000, next.requestCode);
        assertEquals("小明", next.intent.getStringExtra("NickName"));
        assertEquals("newpass1", next.intent.getStringExtra("userPW"));
    }

    @Test
    public void mismatchedPasswordsStayOnTheFirstStep() {
        MemberReviseActivity revise = revise();
        passwords(revise, "newpass1", "newpass2");
        assertEquals(revise.getString(R.string.mypage_revise_modify_pw_unmatch), AccountScreens.message());
        assertNull(shadowOf(revise).getNextStartedActivity());
    }

    @Test
    public void secondStepRestoresJobAndHobbiesAndSavesTheRevision() throws Exception {
        Intent intent = new Intent(app, PasswordConfirmActivity.class)
                .putExtra("NickName", "小明").putExtra("userPW", "newpass1");
        PasswordConfirmActivity details = Robolectric.buildActivity(PasswordConfirmActivity.class, intent).setup().get();
        Spinner job = details.findViewById(R.id.signup_details_spin_job).findViewById(R.id.spin_dropdown);
        assertEquals(1, job.getSelectedItemPosition());
        assertEquals(View.VISIBLE, details.findViewById(R.id.hobby_selector_06).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.hobby_selector_02).getVisibility());

        details.findViewById(R.id.hobby_img_02).performClick();
        details.findViewById(R.id.mypage_revise_details_complete_btn).performClick();
        TestBroker.await(() -> details.getString(R.string.mypage_revise_success_popup).equals(AccountScreens.message()));
        AccountScreens.press(R.id.btn1);

        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        JSONObject account = broker.store.account("test@pointme.cn");
        assertEquals("小明", account.getString("name"));
        assertEquals("newpass1", account.getString("user_pw"));
        assertEquals("J002", account.getString("job"));
        assertEquals("1", account.getJSONArray("favorites").getJSONObject(1).getString("value"));
        assertEquals("newpass1", AccountDao.loadAccount(app).getAccount_Pw());
    }

    @Test
    public void secondStepOpensWhenTheStoredHobbiesLeaveSomeOut() {
        Account_DBData account = AccountDao.loadAccount(app);
        account.setAccount_Favorites("[{\"key\":\"F006\",\"value\":\"1\"}]");
        AccountDao.updateAccount(app, account);
        Intent intent = new Intent(app, PasswordConfirmActivity.class)
                .putExtra("NickName", "小明").putExtra("userPW", "newpass1");
        PasswordConfirmActivity details = Robolectric.buildActivity(PasswordConfirmActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, details.findViewById(R.id.hobby_selector_06).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.hobby_selector_01).getVisibility());
    }
}
