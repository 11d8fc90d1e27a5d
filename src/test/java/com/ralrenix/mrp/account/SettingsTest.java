package com.ralrenix.mrp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.ui.LoginActivity;
import app.ui.MenuType;
import app.ui.NoticeActivity;
import app.ui.NoticeListActivity;
import app.ui.QnaDetailActivity;
import app.ui.ServiceActivity;
import app.ui.SettingActivity;
import app.ui.SettingStore;
import app.ui.TermsActivity;
import app.ui.ValueData;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import broker.Broker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings and app info. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Broker broker;
    private Application app;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        app = RuntimeEnvironment.getApplication();
        AccountScreens.firstRun(app);
    }

    private static String opened(android.app.Activity from, int row) {
        from.findViewById(row).performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void togglesSaveTheLockAndPushSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton lock = settings.findViewById(R.id.setting_main_lock).findViewById(R.id.setting_toggle_btn);
        ToggleButton push = settings.findViewById(R.id.setting_main_notification).findViewById(R.id.setting_toggle_btn);
        assertTrue(lock.isChecked());
        lock.performClick();
        push.performClick();

        assertEquals("false", SettingStore.loadAppInfo(app).lockOn);
        assertEquals("false", SettingStore.loadAppInfo(app).pushOn);
        assertFalse(Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.setting_main_lock).<ToggleButton>findViewById(R.id.setting_toggle_btn).isChecked());
    }

    @Test
    public void rowsOpenTheirScreensAndAskForLogInWhereNeeded() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(NoticeActivity.class.getName(), opened(settings, R.id.setting_main_notice));
        assertEquals(NoticeListActivity.class.getName(), opened(settings, R.id.setting_main_faq));
        assertEquals(ValueData.class.getName(), opened(settings, R.id.setting_main_pointmeinfo));
        assertEquals(LoginActivity.class.getName(), opened(settings, R.id.setting_main_qna));
        settings.findViewById(R.id.setting_main_delivery).performClick();
        AccountScreens.press(R.id.btn1);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(MenuType.DELIVERY, login.getSerializableExtra("TYPE"));

        AccountScreens.loggedIn(app, broker);
        assertEquals(QnaDetailActivity.class.getName(), opened(settings, R.id.setting_main_qna));
        assertEquals(ServiceActivity.class.getName(), opened(settings, R.id.setting_main_delivery));
    }

    @Test
    public void appInfoOffersTheNewerVersionAndTheTerms() throws Exception {
        ValueData info = Robolectric.buildActivity(ValueData.class).setup().get();
        assertEquals("1.0", ((TextView) info.findViewById(R.id.item_txt_nowversion)).getText().toString());
        Button update = info.findViewById(R.id.item_btn_upversion);
        TestBroker.await(() -> update.getVisibility() == View.VISIBLE);
        assertEquals("1.1", update.getText().toString());

        info.findViewById(R.id.layout_upversion).performClick();
        Intent download = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.pointme.example/PointMe-1.1.apk", download.getDataString());
        assertEquals(TermsActivity.class.getName(), opened(info, R.id.accessterms));
    }
}
