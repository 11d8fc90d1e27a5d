package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrenix.mrp.R;

/**
 * The recharge tab of the payment screen. The money typed in gives the points (x100). Paying asks
 * the server for an order code (PayTask), then pays that order through Alipay (AliPayThread),
 * whose answer PayResultHandler shows.
 */
public final class RechargeFragment extends Fragment implements View.OnClickListener {
	Handler helper = new PayResultHandler(this);
	EditText pointAmountInput;
	EditText moneyInput;
	PayTask payTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recharge_layout, null);
		moneyInput = (EditText) view.findViewById(R.id.et_pointmoney);
		pointAmountInput = (EditText) view.findViewById(R.id.et_point);
		moneyInput.addTextChangedListener(new MultiplyTextWatcher(this));
		((Button) view.findViewById(R.id.button1)).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (moneyInput.getText().toString().length() == 0) {
			Toast.makeText(getActivity(), "您有一些信息没有填写完整", Toast.LENGTH_LONG).show();
			return;
		}
		payTask = new PayTask(getActivity(), getAlipayConfig(), pointAmountInput.getText().toString(),
				moneyInput.getText().toString(), new ReloadRunnable3(this), new ShowToastRunnable(this));
		payTask.execute();
	}

	/** The server's index of the Alipay exchange, once PaymentActivity has loaded it; else null. */
	static String getAlipayConfig() {
		return PaymentActivity.getParamCache() == null ? null : PaymentActivity.getParamCache().get("alipay");
	}

	/** The order has its code: it is paid through Alipay on a worker thread. */
	static void reloadConfig(RechargeFragment fragment) {
		new AliPayThread(fragment, "out_trade_no=\"" + fragment.payTask.cCode + "\"&total_fee=\""
				+ fragment.moneyInput.getText().toString() + "\"").start();
	}

	static void resetPayment(RechargeFragment fragment) {
		fragment.moneyInput.setText("");
		fragment.pointAmountInput.setText("");
	}
}
