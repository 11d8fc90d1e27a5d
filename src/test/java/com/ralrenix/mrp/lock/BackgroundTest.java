package com.ralrenix.mrp.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import app.ui.AppMetaUtil;
import app.ui.ConfirmCodeActivity;
import app.ui.LockScreenPagerAdapter;
import app.ui.ParcelItem;
import app.ui.SettingData;
import app.ui.SettingStore;

import broker.Broker;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.main.timeline.ApplicationTimeLineFagment;
import com.ralrenix.mrp.app.receiver.InstallReveiver;
import com.ralrenix.mrp.app.receiver.PushDialog;
import com.ralrenix.mrp.app.receiver.PushMessageReceiver;
import com.ralrenix.mrp.app.receiver.ShowLocationDialog;
import com.ralrenix.mrp.app.service.BaiduPushService;
import com.ralrenix.mrp.app.service.LocationService;
import com.ralrenix.mrp.app.start.StartActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private Application app;
    private Broker broker;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        broker = LockDevice.start(app);
    }

    /** The found place is a static of the app's process, which tests share: none is known again. */
    @After
    public void forgetThePlace() {
        LocationService.Location = null;
    }

    @Test
    public void screenUpdatePushReloadsTheAdsWithTheWinnerPoints() throws Exception {
        app.sendBroadcast(push("Notice", "Updates the screen display.point500"));
        TestBroker.await(() -> !PushMessageReceiver.PushMessage.isScreenTableEmpty(app));
        int winners = 0;
        for (ParcelItem ad : PushMessageReceiver.PushMessage.loadScreens(app)) {
            winners += "500".equals(ad.title) ? 1 : 0;
        }
        assertEquals(1, winners);
    }

    @Test
    public void pushMessageIsNotifiedAndShownWhenPushIsOn() throws Exception {
        app.sendBroadcast(push("活动", "今晚八点双倍积分"));
        TestBroker.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Notification notice = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2014);
        assertEquals("活动", shadowOf(notice).getContentTitle().toString());
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(PushDialog.class.getName(), shown.getComponent().getClassName());
        PushDialog dialog = Robolectric.buildActivity(PushDialog.class, shown).setup().get();
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("今晚八点双倍积分", ((TextView) popup.findViewById(R.id.dialog_content)).getText().toString());
        assertTrue(LockScreenPagerAdapter.UnlockListener.wakeLock.isHeld());
        popup.findViewById(R.id.btn1).performClick();
        assertNull(LockScreenPagerAdapter.UnlockListener.wakeLock);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void pushMessageShowsNothingWhenPushIsOff() throws Exception {
        SettingData off = new SettingData();
        off.pushOn = "false";
        SettingStore.saveAppInfo(app, off);
        app.sendBroadcast(push("活动", "今晚八点双倍积分"));
        TestBroker.await(() -> true);
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theStartRegistersWithThePushServiceAndKeepsTheIds() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        TestBroker.await(() -> started(BaiduPushService.class) != null);
        Robolectric.buildService(BaiduPushService.class, started(BaiduPushService.class)).create();
        TestBroker.await(() -> AppMetaUtil.isBindFlagSet(app));
        SettingData saved = SettingStore.loadAppInfo(app);
        assertFalse(saved.channelId.isEmpty());
        assertFalse(saved.tokenId.isEmpty());
    }

    @Test
    public void installedAppEarnsTheUserItsPoints() throws Exception {
        JSONObject account = LockDevice.logIn(broker);
        // Handed over as the system hands PACKAGE_ADDED to the manifest's receiver: Robolectric
        // matches manifest filters on their actions only, so it skips a filter with a scheme.
        new InstallReveiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        TestBroker.await(() -> "20".equals(account.optString("tPoint")));
        assertEquals("安装的程序是:com.example.game", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedDownloadOpensTheInstaller() {
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        Uri apk = Uri.fromFile(new File(app.getCacheDir(), "game.apk"));
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://127.0.0.1/game.apk"))
                .setDestinationUri(apk);
        long id = downloads.enqueue(request);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(apk, installer.getData());
    }

    @Test
    public void smsCodeFillsTheConfirmCodeField() throws Exception {
        // The code screen as the phone step opens it (PhoneInputNextListener).
        Robolectric.buildActivity(ConfirmCodeActivity.class,
                new Intent(app, ConfirmCodeActivity.class).putExtra("MOBILE", "+8613800138000")).setup();
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsPdu("【PointMe】验证码[482913]，五分钟内有效")}));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("482913", ConfirmCodeActivity.codeInput.getText().toString());
    }

    @Test
    public void firstFixInChinaNamesThePlaceOnTheTimelineAndSavesIt() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("46000");
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The timeline tab starts the location lookup when no place is known yet.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ApplicationTimeLineFagment()).commit();
        TestBroker.await(() -> started(LocationService.class) != null);
        Robolectric.buildService(LocationService.class, started(LocationService.class)).create();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(locations).simulateLocation(fix);
        TestBroker.await(() -> LocationService.Location != null);
        assertEquals("39.900000,116.400000", LocationService.Location);
        assertEquals(String.format(app.getString(R.string.timeline_loc), LocationService.Location),
                ApplicationTimeLineFagment.location_button.getText().toString());
        assertEquals(LocationService.Location, SettingStore.loadAppInfo(app).addrTxt);
    }

    @Test
    public void noLocationProviderOffersTheSettings() {
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Robolectric.buildService(LocationService.class).create();
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowLocationDialog.class.getName(), offer.getComponent().getClassName());
        ShowLocationDialog dialog = Robolectric.buildActivity(ShowLocationDialog.class, offer).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(dialog).getNextStartedActivity().getAction());
        assertTrue(dialog.isFinishing());
    }

    /** The intent that started the service of that class, or null. */
    private Intent started(Class<?> service) {
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The push SDK's SHOW broadcast: its "public_msg" is read through toString, one "key = value" a line. */
    private static Intent push(String title, String description) {
        Parcelable message = new Parcelable() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            @Override
            public String toString() {
                return "mMsgId = 1\nmTitle = " + title + "\nmDescription = " + description + "\n";
            }
        };
        return new Intent("com.baidu.android.pushservice.action.notification.SHOW").putExtra("public_msg", message);
    }

    /** A GSM SMS-DELIVER PDU from 13800138000 with a UCS-2 body. */
    private static byte[] smsPdu(String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.writeBytes(new byte[] {0x00, 0x04, 0x0B, (byte) 0x81, 0x31, 0x08, 0x10, (byte) 0x83, 0x00, (byte) 0xF0,
                0x00, 0x08, 0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) text.length});
        pdu.writeBytes(text);
        return pdu.toByteArray();
    }
}
