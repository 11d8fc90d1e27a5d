package com.ralrenix.mrp.boxes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.AccountDao;
import app.ui.AccountDbHelper;
import app.ui.BaseContext;
import app.ui.BaseRequest;
import app.ui.ContentKind;
import app.ui.DeliveryDbHelper;
import app.ui.DianboxDetailActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;

import com.ralrenix.mrp.db.account.Account_DBData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test support: the state the app's start and log-in screen leave behind. */
final class Boxes {
    static final String USER = "test@pointme.cn";
    private Boxes() {
    }

    /** As after the start: not logged in again this session yet. */
    static void reset() {
        BaseRequest.loggedIn = false;
    }

    /** The account the log-in screen stores (its table, and delivery_Table, made as the app's start
     * and log-in do); the screens log in again with it. */
    static void logIn(Context context, String id, String password) {
        Account_DBData account = new Account_DBData();
        account.setAccount_Id(id);
        account.setAccount_Pw(password);
        SQLiteDatabase db = new AccountDbHelper(context).getWritableDatabase();
        AccountDbHelper.createTable(db);
        DeliveryDbHelper.createTable(db);
        db.close();
        AccountDao.insertAccount(context, account);
    }

    /** The box detail for the box index, once its re-log-in and BOXDTL are done. */
    static Activity detail(String index) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DianboxDetailActivity.class).putExtra("INDEX", index);
        Activity detail = Robolectric.buildActivity(DianboxDetailActivity.class, intent).setup().get();
        TestBroker.await(() -> !text(detail, R.id.item_name).isEmpty());
        return detail;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog shown (MultiDialog and ShowPopUp). */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.dialog_content);
        return message == null ? null : message.getText().toString();
    }

    /** The list of the shown tab once it holds rows (the write button first). */
    static ListView list(Activity comments, int rows) throws InterruptedException {
        TestBroker.await(() -> true);
        ListView list = comments.findViewById(R.id.content).findViewById(R.id.list);
        TestBroker.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /** The list's write button, the write screen it opens with the text sent, and its result. */
    static void write(Activity comments, ListView list, String text, ContentKind kind) throws InterruptedException {
        list.findViewById(R.id.input).performClick();
        Intent intent = shadowOf(comments).getNextStartedActivity();
        assertEquals(kind, intent.getSerializableExtra("TYPE"));
        Activity write = Robolectric.buildActivity(BaseContext.class, intent).setup().get();
        ((EditText) write.findViewById(R.id.input)).setText(text);
        write.findViewById(R.id.confirm).performClick();
        TestBroker.await(write::isFinishing);
        shadowOf(comments).receiveResult(intent, Activity.RESULT_OK, null);
    }
}
