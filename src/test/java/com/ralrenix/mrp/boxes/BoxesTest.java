package com.ralrenix.mrp.boxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ApiRequest;
import app.ui.ContentKind;
import app.ui.DianboxActivity;
import app.ui.DianboxDetailActivity;
import app.ui.FragmentInfoHolder;
import app.ui.JsonPoster;
import app.ui.LoginActivity;
import app.ui.MenuType;
import app.ui.ProductDetailActivity;
import app.ui.PurchaseActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import broker.Broker;

/** The box list, the box detail with its like and buy buttons, reviews and questions. */
@RunWith(RobolectricTestRunner.class)
public class BoxesTest {
    private Broker broker;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        Boxes.reset();
    }

    @Test
    public void boxListShowsTheBannerAndBoxesAndOpensADetailThroughTheLogInGate() throws Exception {
        Activity list = Robolectric.buildActivity(DianboxActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.grid_view);
        TestBroker.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        // The banner heads the grid, then the three seed boxes.
        assertNull(grid.getAdapter().getItem(0));
        TextView name = grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_name);
        assertEquals("数码幸运宝箱", name.getText().toString());

        grid.performItemClick(null, 2, 0);
        Intent gate = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(MenuType.DIANBOX, gate.getSerializableExtra("TYPE"));

        // Logged in there, the app goes on to the tapped box.
        TestBroker.logInThrough(list, gate, Boxes.USER, "123456");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DianboxDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity box = Robolectric.buildActivity(DianboxDetailActivity.class, detail).setup().get();
        TestBroker.await(() -> !Boxes.text(box, R.id.item_name).isEmpty());
        assertEquals("零食惊喜宝箱", Boxes.text(box, R.id.item_name));

        grid.getAdapter().getView(2, null, grid).findViewById(R.id.item_like).performClick();
        TestBroker.await(() -> broker.store.find("boxes", "index", "2").has("likers"));
        assertEquals(Boxes.USER, broker.store.find("boxes", "index", "2").getJSONArray("likers").getString(0));
    }

    @Test
    public void boxDetailLoadsAfterTheReLogInLikesOnceAndBuysOnlyWhatIsInStock() throws Exception {
        Boxes.logIn(RuntimeEnvironment.getApplication(), Boxes.USER, "123456");
        Activity detail = Boxes.detail("1");
        assertEquals("500", Boxes.text(detail, R.id.item_des));
        TextView likes = detail.findViewById(R.id.item1).findViewById(R.id.text);
        assertEquals("0", likes.getText().toString());

        detail.findViewById(R.id.item1).performClick();
        TestBroker.await(() -> "1".equals(likes.getText().toString()));
        assertEquals(Boxes.USER, broker.store.find("boxes", "index", "1").getJSONArray("likers").getString(0));
        detail.findViewById(R.id.item1).performClick();
        TestBroker.await(() -> true);
        assertEquals(1, broker.store.find("boxes", "index", "1").getJSONArray("likers").length());

        detail.findViewById(R.id.item3).performClick();
        shadowOf(detail).getNextStartedActivity();
        detail.findViewById(R.id.item4).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("INDEX"));

        Activity soldOut = Boxes.detail("3");
        soldOut.findViewById(R.id.item4).performClick();
        assertEquals(soldOut.getString(R.string.dianbox_dialog_message_empty), Boxes.message());
        assertNull(shadowOf(soldOut).getNextStartedActivity());
    }

    @Test
    public void reviewsAndQuestionsAreWrittenOnTheWriteScreenAndOwnOnesDeleted() throws Exception {
        Boxes.logIn(RuntimeEnvironment.getApplication(), Boxes.USER, "123456");
        // A buyer of the box may review it.
        broker.store.list("boxOrders").put(new JSONObject().put("b_code", "B9").put("index", "1").put("user_id", Boxes.USER));
        Activity detail = Boxes.detail("1");
        detail.findViewById(R.id.item2).performClick();
        Activity comments = Robolectric.buildActivity(ProductDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // Reviews tab: the write button heads the list, then the seed review by another member.
        ListView reviews = Boxes.list(comments, 2);
        View seedReview = reviews.getAdapter().getView(1, null, reviews);
        assertEquals("耳机音质不错！", ((TextView) seedReview.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, seedReview.findViewById(R.id.delete).getVisibility());
        Boxes.write(comments, reviews, "很好用", ContentKind.reviews);
        assertEquals("很好用", broker.store.find("boxReviews", "user_id", Boxes.USER).getString("commant"));
        reviews = Boxes.list(comments, 3);
        View mine = reviews.getAdapter().getView(1, null, reviews);
        mine.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        TestBroker.await(() -> broker.store.find("boxReviews", "user_id", Boxes.USER) == null);

        // Questions tab: same, with the question still unanswered it may be deleted.
        comments.findViewById(R.id.inquiry_layout).performClick();
        ListView questions = Boxes.list(comments, 2);
        Boxes.write(comments, questions, "什么时候补货？", ContentKind.inquiry);
        questions = Boxes.list(comments, 3);
        assertEquals("什么时候补货？", ((TextView) questions.getAdapter().getView(1, null, questions).findViewById(R.id.content)).getText().toString());
        questions.getAdapter().getView(1, null, questions).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        TestBroker.await(() -> broker.store.find("boxQuestions", "user_id", Boxes.USER) == null);
    }

    @Test
    public void anotherMembersReviewCannotBeDeleted() throws Exception {
        Boxes.logIn(RuntimeEnvironment.getApplication(), Boxes.USER, "123456");
        Activity detail = Boxes.detail("1");
        FragmentInfoHolder params = new FragmentInfoHolder();
        params.activity = (FragmentActivity) detail;
        params.userId = "1";
        params.userName = "1";
        ApiRequest request = new ApiRequest(params, null);
        JSONObject reply = new JSONObject(request.parseResponse(JsonPoster.postJson(detail, request.buildSignedPayload())));
        assertEquals("1", reply.getString("resultCode"));
        assertEquals("lili@pointme.cn", broker.store.find("boxReviews", "r_idx", "1").getString("user_id"));
    }
}
