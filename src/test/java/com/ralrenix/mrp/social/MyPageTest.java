package com.ralrenix.mrp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.FriendsDetailsActivity;
import app.ui.JoinListActivity;
import app.ui.MyPageActivity;
import app.ui.ProductActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.data.timeline.Timeline_Data;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MyPageTest extends SocialTestBase {
    @Test
    public void myPageShowsTheMemberTheirFriendsAndWhatTheyJoined() throws Exception {
        joined("missions", "101");
        login();
        MyPageActivity page = open(MyPageActivity.class, new Intent());
        settle();
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王小明\n(test@pointme.cn)\n1990-05-20\n35 点币\n1,200 积分"));
        assertEquals(5, ((ViewGroup) page.findViewById(R.id.hobbylayout)).getChildCount());
        assertTrue(shown, shown.contains("张敏") && shown.contains("刘强") && shown.contains("每日打字挑战"));

        ((ViewGroup) page.findViewById(R.id.mypage_friends_layout)).getChildAt(0).performClick();
        Intent friend = next(page);
        assertEquals(FriendsDetailsActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals("zhangmin@pointme.cn", friend.getStringExtra("USERID"));
    }

    @Test
    public void joinListPagesThroughEverythingTheMemberJoined() throws Exception {
        for (String index : new String[] {"101", "102", "103", "104", "105"}) {
            joined("missions", index);
        }
        for (String index : new String[] {"1", "3", "4", "5"}) {
            joined("actions", index);
        }
        for (int i = 1; i <= 3; i++) {
            broker.store.list("landHistory").put(new JSONObject().put("index", "h" + i).put("user_id", "test@pointme.cn")
                    .put("type", "auction").put("title", "乐园竞拍" + i).put("cost", "10").put("reg_date", "2024-0" + i + "-01 10:00:00"));
        }
        login();
        JoinListActivity list = open(JoinListActivity.class, new Intent());
        settle();
        ListView rows = (ListView) list.findViewById(R.id.list);
        assertEquals(10, rows.getAdapter().getCount());
        // Scrolled to the end, the list asks for the next page.
        rows.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        assertEquals(12, rows.getAdapter().getCount());
        rows.performItemClick(null, 11, 0);
        Intent detail = next(list);
        assertEquals(ProductActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("h1", ((Timeline_Data) detail.getParcelableExtra("DETAIL")).getOutput_idx());
    }

    @Test
    public void aJoinedActionShowsItsReward() throws Exception {
        joined("actions", "1");
        login();
        JoinListActivity list = open(JoinListActivity.class, new Intent());
        settle();
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
        ProductActivity item = open(ProductActivity.class, next(list));
        settle();
        assertEquals("300", ((TextView) item.findViewById(R.id.product_point)).getText().toString());
    }

    @Test
    public void joinedItemLoadsItsRecordByKind() throws Exception {
        broker.store.list("boxOrders").put(new JSONObject().put("b_code", "B1").put("index", "1").put("user_id", "test@pointme.cn")
                .put("dlvr_name", "王小明").put("dlvr_cell", "13800000001").put("dlvr_addres", "北京 朝阳区 1号")
                .put("pdt", new JSONArray().put(new JSONObject().put("idx", "1").put("price", "100").put("by_cnt", "1"))));
        login();
        ProductActivity box = open(ProductActivity.class, new Intent().putExtra("DETAIL", entry("box", "B1", "-100")));
        settle();
        assertEquals(View.VISIBLE, box.findViewById(R.id.layout_delivery).getVisibility());
        assertEquals("北京 朝阳区 1号", ((TextView) box.findViewById(R.id.view_delivery_address)).getText().toString());

        ProductActivity mission = open(ProductActivity.class, new Intent().putExtra("DETAIL", entry("mission", "101", "30")));
        settle();
        assertEquals(View.GONE, mission.findViewById(R.id.layout_delivery).getVisibility());
        assertEquals("30", ((TextView) mission.findViewById(R.id.product_point)).getText().toString());
        assertEquals("2024-05-01 10:00", ((TextView) mission.findViewById(R.id.product_date)).getText().toString());
    }

    private void joined(String list, String index) throws Exception {
        broker.store.find(list, "index", index).put("doers", new JSONArray().put("test@pointme.cn"));
    }

    private static Timeline_Data entry(String mode, String index, String point) {
        Timeline_Data entry = new Timeline_Data();
        entry.setOutput_mode(mode);
        entry.setOutput_idx(index);
        entry.setOutput_index(index);
        entry.setOutput_type("M001");
        entry.setOutput_title("条目");
        entry.setOutput_point(point);
        entry.setOutput_r_date("2024-05-01 10:00:00");
        return entry;
    }
}
