package com.ralrenix.mrp.missions;

import static com.ralrenix.mrp.missions.MissionsTest.USER;
import static com.ralrenix.mrp.missions.MissionsTest.dialogText;
import static com.ralrenix.mrp.missions.MissionsTest.follow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.BackPressActivity;
import app.ui.CommentWriteActivity;
import app.ui.ComposeActivity;
import app.ui.PhotoCommentActivity;

import broker.Broker;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The photo mission, submitting a photo, a snapshot's detail and its comments. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMissionsTest {
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
    private Broker broker;

    @Before
    public void logIn() throws Exception {
        broker = TestBroker.start();
        MissionsTest.logIn(broker);
    }

    /** The photo mission as the list opens it, once its snapshots are shown. */
    private BackPressActivity photoMission() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackPressActivity.class)
                .putExtra("INDEX", "104").putExtra("WORKTYPE", "M003");
        BackPressActivity mission = Robolectric.buildActivity(BackPressActivity.class, intent).setup().get();
        ListView list = mission.findViewById(R.id.list);
        TestBroker.await(() -> list.getAdapter().getCount() > 1);
        return mission;
    }

    /** Join, the gallery, then the crop: the results those apps would give are handed in. */
    private ComposeActivity composeFromGallery(BackPressActivity mission) throws Exception {
        mission.findViewById(R.id.item3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_gallery).performClick();
        IntentForResult pick = shadowOf(mission).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), PHOTO);
        shadowOf(mission).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return cropAndCompose(mission);
    }

    /** The crop's result is handed in; the mission then opens the compose screen. */
    private ComposeActivity cropAndCompose(BackPressActivity mission) throws Exception {
        IntentForResult crop = shadowOf(mission).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(mission).receiveResult(crop.intent, Activity.RESULT_OK, null);
        return follow(mission, ComposeActivity.class);
    }

    @Test
    public void photoMissionListsItsSnapshotsCountsALikeAndJoinLeadsToCompose() throws Exception {
        BackPressActivity mission = photoMission();
        ListView list = mission.findViewById(R.id.list);
        // The mission header, then the snapshots, newest first.
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("公司食堂的套餐", ((TextView) first.findViewById(R.id.item_comment)).getText().toString());

        TextView likes = mission.findViewById(R.id.item1).findViewById(R.id.text);
        mission.findViewById(R.id.item1).performClick();
        TestBroker.await(() -> likes.getText().toString().equals("13"));

        ComposeActivity compose = composeFromGallery(mission);
        assertEquals("晒出你的午餐", ((TextView) compose.findViewById(R.id.item_name)).getText().toString());
        assertTrue(compose.getIntent().getStringExtra("SNAPSHOT").endsWith(".jpg"));
    }

    @Test
    public void submittingAPhotoUploadsItRegistersTheSnapshotAndEarnsThePoints() throws Exception {
        BackPressActivity mission = photoMission();
        ComposeActivity compose = composeFromGallery(mission);
        ((EditText) compose.findViewById(R.id.comment)).setText("我的午餐：番茄炒蛋");
        compose.findViewById(R.id.complete_btn).performClick();
        TestBroker.await(compose::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());

        JSONArray snapshots = broker.store.list("snapshots");
        JSONObject mine = snapshots.getJSONObject(snapshots.length() - 1);
        assertEquals("我的午餐：番茄炒蛋", mine.getString("snapContent"));
        assertEquals(USER, mine.getJSONObject("user").getString("id"));
        String image = mine.getString("snapShot").replaceAll("\\D", "");
        assertArrayEquals(PHOTO, broker.store.image(Integer.parseInt(image)));
        assertEquals("1280", broker.store.account(USER).getString("tPoint"));

        // Back on the mission, the list reloads with the new snapshot on top.
        shadowOf(mission).receiveResult(shadowOf(mission).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        ListView list = mission.findViewById(R.id.list);
        TestBroker.await(() -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void aPickedPhotoThatCannotBeReadIsNotCroppedOverItself() throws Exception {
        BackPressActivity mission = photoMission();
        mission.findViewById(R.id.item3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_gallery).performClick();
        IntentForResult pick = shadowOf(mission).getNextStartedActivityForResult();
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        shadowOf(mission).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertNull(shadowOf(mission).getNextStartedActivityForResult());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedThroughImg() throws Exception {
        BackPressActivity mission = photoMission();
        mission.findViewById(R.id.item3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_camera).performClick();
        IntentForResult capture = shadowOf(mission).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes the photo to EXTRA_OUTPUT and answers OK.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = mission.getContentResolver().openOutputStream(output)) {
            out.write(PHOTO);
        }
        shadowOf(mission).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ComposeActivity compose = cropAndCompose(mission);
        ((EditText) compose.findViewById(R.id.comment)).setText("相机拍的午餐");
        compose.findViewById(R.id.complete_btn).performClick();
        TestBroker.await(compose::isFinishing);
        JSONArray snapshots = broker.store.list("snapshots");
        String image = snapshots.getJSONObject(snapshots.length() - 1).getString("snapShot").replaceAll("\\D", "");
        assertArrayEquals(PHOTO, broker.store.image(Integer.parseInt(image)));
    }

    @Test
    public void anEmptyCommentIsRefusedBeforeAnyUpload() throws Exception {
        ComposeActivity compose = composeFromGallery(photoMission());
        compose.findViewById(R.id.complete_btn).performClick();
        assertEquals("请输入内容", dialogText());
        assertNull(broker.store.image(1));
    }

    /** The detail of the seeded snapshot 1, opened from the mission's list as the app does. */
    private PhotoCommentActivity snapshot(BackPressActivity mission) throws Exception {
        ListView list = mission.findViewById(R.id.list);
        list.performItemClick(null, 2, 0);
        PhotoCommentActivity detail = follow(mission, PhotoCommentActivity.class);
        ListView comments = detail.findViewById(R.id.list);
        TestBroker.await(() -> comments.getAdapter().getCount() > 1);
        return detail;
    }

    @Test
    public void snapshotDetailShowsItsCommentsAndCountsALike() throws Exception {
        PhotoCommentActivity detail = snapshot(photoMission());
        assertEquals("今天吃了牛肉面", ((TextView) detail.findViewById(R.id.item_comment)).getText().toString());
        assertEquals("莉莉", ((TextView) detail.findViewById(R.id.user_name)).getText().toString());
        ListView comments = detail.findViewById(R.id.list);
        assertEquals("看起来很好吃！", ((TextView) comments.getAdapter().getView(1, null, comments)
                .findViewById(R.id.item_comment)).getText().toString());

        TextView likes = detail.findViewById(R.id.item1).findViewById(R.id.text);
        detail.findViewById(R.id.item1).performClick();
        TestBroker.await(() -> likes.getText().toString().equals("3"));
        assertEquals("3", broker.store.find("snapshots", "cindex", "1").getString("recom"));
    }

    @Test
    public void aCommentIsSentAndTheDetailReloadsItsComments() throws Exception {
        PhotoCommentActivity detail = snapshot(photoMission());
        detail.findViewById(R.id.item3).performClick();
        CommentWriteActivity write = follow(detail, CommentWriteActivity.class);
        ((EditText) write.findViewById(R.id.comment)).setText("我也想吃");
        write.findViewById(R.id.registration_btn).performClick();
        TestBroker.await(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        assertEquals("我也想吃", broker.store.list("snapComments").getJSONObject(1).getString("commant"));

        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        ListView comments = detail.findViewById(R.id.list);
        TestBroker.await(() -> comments.getAdapter().getCount() == 3);
    }

    @Test
    public void anEmptySnapshotCommentIsRefused() throws Exception {
        PhotoCommentActivity detail = snapshot(photoMission());
        detail.findViewById(R.id.item3).performClick();
        CommentWriteActivity write = follow(detail, CommentWriteActivity.class);
        write.findViewById(R.id.registration_btn).performClick();
        // The loading dialog shows first; the message dialog is the one with a text view.
        TestBroker.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null);
        assertEquals("评论发送失败，请稍后再试", dialogText());
        assertEquals(1, broker.store.list("snapComments").length());
    }
}
