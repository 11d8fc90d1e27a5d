package com.ralrenix.mrp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.AdvertisingDetailsActivity;
import app.ui.GuideActivity;
import app.ui.ParcelItem;
import app.ui.Request;
import app.ui.SettingStore;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.app.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends SocialTestBase {
    @Test
    public void startSavesTheDeviceIdItGetsAndOpensTheMainScreen() throws Exception {
        ApplicationMainActivity main = start(new Intent());
        String udid = SettingStore.loadAppInfo(main).udid;
        assertFalse(udid.isEmpty());
        assertEquals(udid, new Request(main).requestJson.getJSONObject("TERM").getString("Udid"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("快捷菜单"));
    }

    @Test
    public void withNoNetworkTheGuideOpensAndItsStartButtonTriesAgain() throws Exception {
        network(NetworkInfo.State.DISCONNECTED);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = next(start);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = open(GuideActivity.class, next);
        guide.findViewById(R.id.guide_start).performClick();
        TestBroker.await(() -> ShadowDialog.getLatestDialog() != null);
        answerDialog();
        assertTrue(guide.isFinishing());
        assertTrue(SettingStore.loadAppInfo(guide).udid.isEmpty());

        network(NetworkInfo.State.CONNECTED);
        GuideActivity again = open(GuideActivity.class, new Intent());
        again.findViewById(R.id.guide_start).performClick();
        assertEquals(ApplicationMainActivity.class.getName(), next(again).getComponent().getClassName());
        assertFalse(SettingStore.loadAppInfo(again).udid.isEmpty());
    }

    private static void network(NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
        }
    }

    @Test
    public void aLockScreenAdOpensItsDetailOverTheMainScreen() throws Exception {
        ParcelItem ad = new ParcelItem();
        ad.type = "action";
        ad.category = "A001";
        ad.index = "1";
        ApplicationMainActivity main = start(new Intent().putExtra("SCREEN", ad));
        Intent detail = next(main);
        assertEquals(AdvertisingDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("INDEX"));
    }
}
