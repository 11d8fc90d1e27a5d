package com.ralrenix.mrp.boxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.DeliveryActivity;
import app.ui.DeliveryAdapter;
import app.ui.ServiceActivity;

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

/** The delivery addresses, listed, made default, deleted and added. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    private Broker broker;

    @Before
    public void setUp() throws Exception {
        broker = TestBroker.start();
        Boxes.reset();
        Boxes.logIn(RuntimeEnvironment.getApplication(), Boxes.USER, "123456");
    }

    private void address(String index, String name, String status) throws Exception {
        broker.store.list("deliveries").put(new JSONObject().put("devindex", index).put("user_id", Boxes.USER)
                .put("devname", name).put("category", "DC002").put("devphonenum", "13800000001").put("devpostnum", "")
                .put("devseoung", "广东省").put("devsi", "广州市").put("devgun", "天河区").put("devaddrdetail", "1号")
                .put("devstatus", status));
    }

    @Test
    public void tappingAnAddressMakesItTheDefaultAndDeletingRemovesIt() throws Exception {
        address("1", "家里", "A");
        address("2", "单位", "N");
        Activity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        ListView list = service.findViewById(R.id.list);
        TestBroker.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("公司-单位", ((TextView) row.findViewById(R.id.notice_title)).getText().toString());

        list.performItemClick(row, 1, 0);
        TestBroker.await(() -> "2".equals(DeliveryAdapter.PayHolder.loadActive(service).index));
        assertEquals("A", broker.store.find("deliveries", "devindex", "2").getString("devstatus"));
        assertEquals("N", broker.store.find("deliveries", "devindex", "1").getString("devstatus"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.deletelayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        TestBroker.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(null, broker.store.find("deliveries", "devindex", "1"));
    }

    private static void choose(Activity screen, int shipping, int position) throws InterruptedException {
        Spinner spinner = screen.findViewById(shipping).findViewById(R.id.spin_dropdown);
        TestBroker.await(() -> spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, 0);
        TestBroker.await(() -> true);
    }

    @Test
    public void anAddressIsAddedFromTheRegionListsAndAMissingFieldIsNamed() throws Exception {
        Activity add = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.delivery_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.delivery_phone1)).setText("138");
        ((EditText) add.findViewById(R.id.delivery_phone2)).setText("0000");
        ((EditText) add.findViewById(R.id.delivery_phone3)).setText("0001");
        ((EditText) add.findViewById(R.id.delivery_address1)).setText("体育西路");
        choose(add, R.id.delivery_shipping1, 1);
        choose(add, R.id.delivery_shipping2, 2);
        choose(add, R.id.delivery_shipping3, 1);
        add.findViewById(R.id.delivery_register_btn).performClick();
        assertEquals(add.getString(R.string.delivery_required_msg5), Boxes.message());
        assertEquals(0, broker.store.list("deliveries").length());

        choose(add, R.id.delivery_shipping4, 1);
        add.findViewById(R.id.delivery_register_btn).performClick();
        TestBroker.await(() -> add.getString(R.string.delivery_msg3).equals(Boxes.message()));
        JSONObject saved = broker.store.find("deliveries", "user_id", Boxes.USER);
        assertEquals("广东省 广州市 天河区 13800000001 DC001", saved.getString("devseoung") + " " + saved.getString("devsi")
                + " " + saved.getString("devgun") + " " + saved.getString("devphonenum") + " " + saved.getString("category"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertFalse(broker.store.find("deliveries", "user_id", Boxes.USER).getString("devaddrdetail").isEmpty());
    }
}
