package com.ralrenix.mrp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import app.ui.QnaDetailActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import broker.Broker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer Q&A form. */
@RunWith(RobolectricTestRunner.class)
public class QnaTest {
    private Broker broker;
    private QnaDetailActivity qna;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountScreens.firstRun(app);
        AccountScreens.loggedIn(app, broker);
        Intent intent = new Intent(app, QnaDetailActivity.class).putExtra("userID", "test@pointme.cn");
        qna = Robolectric.buildActivity(QnaDetailActivity.class, intent).setup().get();
    }

    private void ask(String title, String body) throws InterruptedException {
        ((EditText) qna.findViewById(R.id.question_title_edittxt)).setText(title);
        ((EditText) qna.findViewById(R.id.question_content_edittxt)).setText(body);
        qna.findViewById(R.id.question_register_btn).performClick();
        TestBroker.await(() -> AccountScreens.message() != null);
    }

    @Test
    public void questionIsStoredThenTheFormCloses() throws Exception {
        assertEquals("test@pointme.cn", ((EditText) qna.findViewById(R.id.question_sender_userid_edittxt)).getText().toString());
        ((Spinner) qna.findViewById(R.id.question_type_spin).findViewById(R.id.spin_dropdown)).setSelection(1);
        TestBroker.await(() -> true);
        ask("积分没有到账", "昨天完成的任务积分还没有到账。");
        assertEquals(qna.getString(R.string.setting_qnadetails_success_popup), AccountScreens.message());
        AccountScreens.press(R.id.btn1);

        assertTrue(qna.isFinishing());
        JSONObject question = broker.store.list("questions").getJSONObject(0);
        assertEquals("test@pointme.cn", question.getString("user_id"));
        assertEquals("Q002", question.getString("category"));
        assertEquals("积分没有到账", question.getString("title"));
    }

    @Test
    public void emptyTitleIsRefusedOnTheScreen() throws Exception {
        ask("", "内容");
        assertEquals(qna.getString(R.string.qna_message_error_notitle), AccountScreens.message());
        assertFalse(qna.isFinishing());
        assertEquals(0, broker.store.list("questions").length());
    }
}
