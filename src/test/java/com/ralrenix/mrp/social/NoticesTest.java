package com.ralrenix.mrp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.ui.NoticeActivity;
import app.ui.NoticeDetailActivity;
import app.ui.NoticeDetailsActivity;
import app.ui.NoticeListActivity;

import com.ralrenix.mrp.R;

import java.time.Duration;
import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;

public class NoticesTest extends SocialTestBase {
    @Test
    public void noticesPageMarkTheNewOnesAndOpenTheirText() throws Exception {
        for (int i = 4; i <= 13; i++) {
            broker.store.list("notices").put(new JSONObject().put("index", "" + i).put("head", "公告" + i)
                    .put("date", LocalDate.now().minusDays(i - 4) + " 09:00:00").put("body", "<p>内容" + i + "</p>"));
        }
        NoticeActivity notices = open(NoticeActivity.class, new Intent());
        settle();
        ListView list = (ListView) notices.findViewById(R.id.list);
        assertEquals(10, list.getAdapter().getCount());
        // Five days old is new, six days old is not.
        assertEquals(View.VISIBLE, list.getAdapter().getView(5, null, list).findViewById(R.id.notice_new).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(6, null, list).findViewById(R.id.notice_new).getVisibility());
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        assertEquals(13, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        NoticeDetailsActivity detail = open(NoticeDetailsActivity.class, next(notices));
        assertEquals("公告4\n" + LocalDate.now() + "\n返回列表\n", texts(detail.findViewById(android.R.id.content)).replace(detail.getString(R.string.notice_header) + "\n", ""));
    }

    @Test
    public void faqListOpensTheAnswer() throws Exception {
        NoticeListActivity faqs = open(NoticeListActivity.class, new Intent());
        settle();
        ListView list = (ListView) faqs.findViewById(R.id.list);
        assertEquals("如何邀请好友？\n积分和点币有什么区别？\n如何赚取积分？\n", texts(list));
        list.performItemClick(null, 1, 0);
        NoticeDetailActivity answer = open(NoticeDetailActivity.class, next(faqs));
        assertTrue(texts(answer.findViewById(android.R.id.content)).contains("积分和点币有什么区别？"));
    }
}
