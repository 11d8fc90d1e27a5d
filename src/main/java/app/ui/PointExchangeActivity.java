package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.db.account.Account_DBData;

/**
 * Exchange screen. It shows point and cash balances from the stored account and takes an amount to
 * exchange.
 */
public class PointExchangeActivity extends Activity {

    private TextView pointView;
    TextView cashView;
    EditText pointInput, moneyInput;
    CodeTask exchangeState;
    IndexMapTask exchangeCache;
    private Account_DBData account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recharge_layout_1);

        cashView = (TextView) findViewById(R.id.textView_pointmoney);
        pointView = (TextView) findViewById(R.id.textView_point);
        account = AccountDao.loadAccount(PointExchangeActivity.this);
        // A null or empty balance shows as "0". Points are formatted with thousands separators.
        pointView.setText(DateFormatter.formatThousandsText(account.getAccount_tPoint()!=null && !account.getAccount_tPoint().isEmpty()?account.getAccount_tPoint():"0"));
        // Cash stays as plain digits because checkInput parses this text back as a
        // number.
        cashView.setText(account.getAccount_tCash()!=null && !account.getAccount_tCash().isEmpty()?account.getAccount_tCash():"0");

        TextView headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(getString(R.string.duihuan));

        ImageView headerLeftButton = (ImageView) findViewById(R.id.header_btn);
        headerLeftButton.setOnClickListener(new ExchangeCloseListener(this));

        pointInput = (EditText) findViewById(R.id.et_point);
        moneyInput = (EditText) findViewById(R.id.et_pointmoney);
        // The amount typed here is copied into pointInput.
        moneyInput.addTextChangedListener(new ExchangeTextWatcher(this));

        Button exchange = (Button) findViewById(R.id.button_duihuan);
        exchange.setOnClickListener(new ExchangeClickListener(this));
    }

    // checks that an amount was entered and that it does not exceed the available cash
    static boolean checkInput(PointExchangeActivity activity) {
        if (activity.moneyInput.getText().toString().length() == 0) {
            Toast.makeText(activity, "您有一些信息没有填写完整", Toast.LENGTH_LONG).show();
            return false;
        }
        // Both texts are compared as decimal numbers of any size. Grouped digits or other
        // characters throw NumberFormatException.
        if (new BigDecimal(activity.moneyInput.getText().toString()).compareTo(new BigDecimal(activity.cashView.getText().toString())) > 0) {
            Toast.makeText(activity, "点币不足", Toast.LENGTH_SHORT).show();
            activity.pointInput.setText("");
            return false;
        }
        return true;
    }
}
