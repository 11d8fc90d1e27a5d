package com.ralrenix.mrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.ui.BaseRequest;
import app.ui.JsonPoster;
import app.ui.Request;

import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkCoreTest {
    @Before
    public void startBroker() throws Exception {
        TestBroker.start();
    }

    @Test
    public void commandGoesThroughTheEnvelopeAndItsReplyIsDecoded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Request request = new Request(app);
        String reply = request.parseResponse(JsonPoster.postJson(app, request.buildSignedPayload()));
        JSONObject json = new JSONObject(reply);
        assertEquals("0", json.getString("resultCode"));
        assertFalse(json.getJSONObject("RESPONSE").getString("udid").isEmpty());
    }

    @Test
    public void failedReplyHandsItsDescriptionToTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseRequest.loggedIn = true;
        AtomicBoolean failed = new AtomicBoolean();
        AtomicBoolean succeeded = new AtomicBoolean();
        ApplicationMain_NetworkAsyncTask task =
                new ApplicationMain_NetworkAsyncTask(app, () -> succeeded.set(true), () -> failed.set(true));
        task.execute();
        TestBroker.await(failed::get);
        assertFalse(succeeded.get());
        assertEquals("请先登录", task.getErrMsg());
        // resultCode 99 means the session is gone.
        assertFalse(BaseRequest.loggedIn);
        assertTrue(task.getAccount() == null);
    }
}
