package com.ralrenix.mrp.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.LoadingDialog;
import app.ui.ParcelItem;
import app.ui.SettingData;
import app.ui.SettingStore;
import app.ui.SlideLockView;

import broker.Broker;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;
import com.ralrenix.mrp.app.receiver.PushMessageReceiver;
import com.ralrenix.mrp.app.service.PointMEService;
import com.ralrenix.mrp.app.service.RestartService;
import com.ralrenix.mrp.app.start.StartActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application app;
    private Broker broker;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        broker = LockDevice.start(app);
    }

    @Test
    public void keepAliveServiceListensToTheScreenAndComesBack() {
        ServiceController<PointMEService> service = Robolectric.buildService(PointMEService.class).create();
        assertEquals(2, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).size()
                + shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).size());
        service.destroy();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        shadowOf(app).clearStartedServices();
        new RestartService().onReceive(app, new Intent(RestartService.ACTION_RESTART_PERSISTENTSERVICE));
        assertEquals(PointMEService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        new RestartService().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(PointMEService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screenOnShowsTheLockScreenOnlyWithAdsAndTheSettingOn() throws Exception {
        Robolectric.buildService(PointMEService.class).create();
        // Empty table: the screen event loads the ads and shows nothing yet.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestBroker.await(() -> !PushMessageReceiver.PushMessage.isScreenTableEmpty(app));
        assertNull(shadowOf(app).getNextStartedActivity());

        SettingData off = new SettingData();
        off.lockOn = "false";
        SettingStore.saveAppInfo(app, off);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestBroker.await(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());

        SettingData on = new SettingData();
        on.lockOn = "true";
        SettingStore.saveAppInfo(app, on);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestBroker.await(() -> true);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), shown.getComponent().getClassName());
        assertEquals(0, shown.getIntExtra("screen", -1));
    }

    @Test
    public void loadedAdsFillTheScreenTable() throws Exception {
        LockDevice.loadAds(app);
        List<ParcelItem> ads = PushMessageReceiver.PushMessage.loadScreens(app);
        assertEquals(3, ads.size());
        ParcelItem first = ads.get(0);
        assertEquals("1", first.index);
        assertEquals("action", first.type);
        assertEquals("A001", first.category);
        assertEquals("2", first.title);
        assertEquals(broker.url() + "img/lock1.png", first.content);
    }

    @Test
    public void lockScreenShowsTheAdPagerBadgesAndClock() throws Exception {
        LockScreen screen = show().get();
        assertEquals(3, LockScreen.pagerAdapter.getCount());
        // The page shows the ad's image, fetched from its info_image address.
        String image = LockScreen.pagerAdapter.items.get(0).content;
        TestBroker.await(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(image,
                UniversalImageLoader.imageLoader.getMemoryCache()).isEmpty());
        SlideLockView slider = screen.findViewById(R.id.sliderlayout);
        assertEquals("300C", ((TextView) slider.findViewById(62)).getText().toString());
        assertEquals("2P", slider.rightPoint.getText().toString());
        assertEquals(View.VISIBLE, slider.rightPoint.getVisibility());
        View clock = screen.findViewById(R.id.lock_clock);
        assertEquals(View.GONE, clock.getVisibility());
        touch(slider, MotionEvent.ACTION_DOWN, center(slider));
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.clock_timer)).getText().toString().matches("\\d\\d:\\d\\d"));
        touch(slider, MotionEvent.ACTION_UP, center(slider));
        assertEquals(View.GONE, clock.getVisibility());
    }

    @Test
    public void slidingRightWithABadgeEarnsTheUnlockPointsOnce() throws Exception {
        JSONObject account = LockDevice.logIn(broker);
        ActivityController<LockScreen> lock = show();
        slide(lock.get(), 1000);
        TestBroker.await(() -> lock.get().isFinishing());
        assertEquals("2", account.getString("tPoint"));
        assertNull(PushMessageReceiver.PushMessage.loadScreens(app).get(0).title);
    }

    @Test
    public void failedUnlockKeepsTheScreenLockedAndTheBadge() throws Exception {
        ActivityController<LockScreen> lock = show();
        slide(lock.get(), 1000);
        assertTrue(LoadingDialog.showing);
        TestBroker.await(() -> !LoadingDialog.showing);
        assertFalse(lock.get().isFinishing());
        assertEquals("2", PushMessageReceiver.PushMessage.loadScreens(app).get(0).title);
    }

    @Test
    public void slidingLeftOpensTheAdThroughTheStart() throws Exception {
        ActivityController<LockScreen> lock = show();
        slide(lock.get(), 0);
        Intent start = next(StartActivity.class);
        assertTrue(lock.get().isFinishing());
        // What the main screen reads to open the ad's detail (social's StartTest goes on from here).
        ParcelItem ad = start.getParcelableExtra("SCREEN");
        assertEquals("1", ad.index);
        assertEquals("A001", ad.category);
        assertEquals("action", ad.type);
    }

    /** Waits for the app to start an activity of that class and returns its intent. */
    private Intent next(Class<?> activity) throws Exception {
        Intent[] found = new Intent[1];
        TestBroker.await(() -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
                found[0] = intent.getComponent().getClassName().equals(activity.getName()) ? intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private ActivityController<LockScreen> show() throws Exception {
        LockDevice.loadAds(app);
        ActivityController<LockScreen> lock = Robolectric.buildActivity(LockScreen.class,
                new Intent(app, LockScreen.class).putExtra("screen", 0)).setup();
        TestBroker.await(() -> true);
        return lock;
    }

    private static float center(View view) {
        return view.getWidth() / 2f;
    }

    /** A finger put on the slider, moved to x and lifted. */
    private static void slide(LockScreen screen, float x) {
        SlideLockView slider = screen.findViewById(R.id.sliderlayout);
        touch(slider, MotionEvent.ACTION_DOWN, center(slider));
        touch(slider, MotionEvent.ACTION_MOVE, Math.min(Math.max(x, 1), slider.getWidth() - 1));
        touch(slider, MotionEvent.ACTION_UP, Math.min(Math.max(x, 1), slider.getWidth() - 1));
    }

    private static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
