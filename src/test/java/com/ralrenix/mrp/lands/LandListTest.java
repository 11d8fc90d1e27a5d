package com.ralrenix.mrp.lands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.ui.AppProvider;
import app.ui.BubblelandActivity;
import app.ui.ImagePagerAdapter;
import app.ui.LoginActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import broker.Broker;

@RunWith(RobolectricTestRunner.class)
public class LandListTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsLandsUnderTheBannerAndLoadsTheNextPageAtTheEnd() throws Exception {
        Broker broker = TestBroker.start();
        JSONArray lands = broker.store.list("lands");
        for (int i = 0; i < 6; i++) {
            lands.put(new JSONObject(lands.getJSONObject(5).toString()).put("index", "20" + i).put("title", "话费卡" + i));
        }
        BubblelandActivity activity = Robolectric.buildActivity(BubblelandActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 11);
        View first = grid.getAdapter().getView(1, null, grid);
        assertEquals("蓝牙耳机竞拍", text(first, R.id.item_name));
        assertEquals("+1,000", text(first, R.id.item_point));
        assertEquals("拍卖", text(first, R.id.item_category_text));

        grid.setSelection(10);
        shadowOf(grid).populateItems();
        TestBroker.await(() -> grid.getAdapter().getCount() == 13);
        assertEquals("话费卡5", text(grid.getAdapter().getView(12, null, grid), R.id.item_name));
    }

    @Test
    public void likeIsSentOnceAndCounted() throws Exception {
        Broker broker = TestBroker.start();
        Lands.logIn();
        BubblelandActivity activity = Robolectric.buildActivity(BubblelandActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        View row = grid.getAdapter().getView(2, null, grid);
        row.findViewById(R.id.item_like).performClick();
        TestBroker.await(() -> text(grid.getAdapter().getView(2, null, grid), R.id.item_like_txt).equals("1"));
        assertEquals(Lands.USER, broker.store.find("lands", "index", "102").getJSONArray("likers").getString(0));
    }

    @Test
    public void rowOpensTheDetailOfItsTypeAndABannerGoesOnToItsLandAfterTheLogIn() throws Exception {
        TestBroker.start();
        BubblelandActivity activity = Robolectric.buildActivity(BubblelandActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        grid.performItemClick(null, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppProvider.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("INDEX"));

        View banner = grid.getAdapter().getView(0, null, grid);
        ViewPager pager = banner.findViewById(R.id.pager);
        ((ImagePagerAdapter) pager.getAdapter()).views.get(0).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getSerializableExtra("TYPE").toString().equals("BUBBLELAND"));
        // Logged in there, the app goes on to the banner's land.
        TestBroker.logInThrough(activity, login, Lands.USER, "123456");
        Intent land = shadowOf(activity).getNextStartedActivity();
        AppProvider auction = Robolectric.buildActivity(AppProvider.class, land).setup().get();
        TestBroker.await(() -> text(auction.getWindow().getDecorView(), R.id.item_name).equals("蓝牙耳机竞拍"));
    }
}
