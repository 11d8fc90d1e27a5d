package com.ralrenix.mrp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.LoadingDialog;
import app.ui.LoginActivity;
import app.ui.MenuType;
import app.ui.ProductActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.app.service.LocationService;
import com.ralrenix.mrp.data.timeline.Timeline_Data;

import org.junit.Test;

public class MainTabsTest extends SocialTestBase {
    @Test
    public void aGuestSeesNoPointsAndIsAskedToLogInForFriends() throws Exception {
        ApplicationMainActivity main = start(new Intent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.nonpointlayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.pointlayout).getVisibility());
        main.findViewById(R.id.menu_friend_layout).performClick();
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MenuType.FRIENDS, login.getSerializableExtra("TYPE"));
    }

    @Test
    public void aMemberSeesTheServersPointsOnTheQuickTab() throws Exception {
        ApplicationMainActivity main = start(new Intent());
        login();
        tab(main, R.id.timeline_view);
        tab(main, R.id.directly_view);
        assertEquals(View.VISIBLE, main.findViewById(R.id.pointlayout).getVisibility());
        assertEquals("35", ((TextView) main.findViewById(R.id.tcash)).getText().toString());
        assertEquals("1,200", ((TextView) main.findViewById(R.id.tpoint)).getText().toString());
    }

    @Test
    public void timelineShowsTheRanksAndWhatTheMemberDidByMonth() throws Exception {
        broker.store.find("missions", "index", "101").put("doers", new org.json.JSONArray().put("test@pointme.cn"));
        ApplicationMainActivity main = start(new Intent());
        login();
        tab(main, R.id.timeline_view);
        assertTrue(((TextView) main.findViewById(R.id.rank1)).getText().toString().startsWith("第1名 刘芳(150) 第2名 张敏(80)"));
        String shown = texts(main.findViewById(R.id.list));
        assertTrue(shown, shown.contains("每日打字挑战") && shown.contains("+30 积分"));
        assertTrue(shown, shown.indexOf("2月") < shown.indexOf("好友推荐奖励") && shown.indexOf("好友推荐奖励") < shown.indexOf("1月"));

        ListView list = (ListView) main.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detail = next(main);
        assertEquals(ProductActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", ((Timeline_Data) detail.getParcelableExtra("DETAIL")).getOutput_index());
        // With no place known yet, the location button looked one up.
        String services = "";
        for (Intent service; (service = shadowOf(main.getApplication()).getNextStartedService()) != null;) {
            services += service.getComponent().getClassName() + " ";
        }
        assertTrue(services, services.contains(LocationService.class.getName()));
    }

    private static void tab(ApplicationMainActivity main, int tab) throws Exception {
        main.findViewById(tab).performClick();
        settle();
    }
}
