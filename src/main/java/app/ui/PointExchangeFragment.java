/*
 * Form that exchanges points for money. It shows the account's current cash and takes two id
 * fields, a point amount and a money amount. vail checks the inputs before an ExchangeTask is
 * built and run. The static helpers show the confirm and failure dialogs, reading pointEdit,
 * moneyEdit and exchangeTask.message from the fragment.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.db.account.Account_DBData;

public final class PointExchangeFragment extends Fragment  implements View.OnClickListener{

	private FragmentActivity activity;

	ExchangeTask exchangeTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.exchange_view_layout, null);

		activity = getActivity();
		accountData = AccountDao.loadAccount(this.getActivity());
		currentCashText = (TextView) view.findViewById(R.id.textView_current_cash);
		// A null or empty stored cash value is shown as "0", and vail later parses this text as
		// the available balance.
		if (accountData.getAccount_tCash() == null ||
				accountData.getAccount_tCash() == "" ||
				accountData.getAccount_tCash().equals("")) {
			currentCashText.setText("0");	//현재점수
		} else {
			currentCashText.setText(accountData.getAccount_tCash());	//현재점수
		}

		Button btnSubmit = (Button) view.findViewById(R.id.button1);

		alipayIdEdit = (EditText) view.findViewById(R.id.et_alipay_id);
		alipayIdEdit1 = (EditText) view.findViewById(R.id.et_alipay_id_1);
		pointEdit = (EditText) view.findViewById(R.id.et_point_cash);
		moneyEdit = (EditText) view.findViewById(R.id.et_money_2);

		WithdrawAmountWatcher listener = new WithdrawAmountWatcher(this);
		pointEdit.addTextChangedListener(listener);

		btnSubmit.setOnClickListener(this);
		return view;
	}

	/**
	 * Package-visible so the static dialog helpers can read the typed amount.
	 */
	EditText pointEdit;

	EditText moneyEdit;

	private Account_DBData accountData;

	private TextView currentCashText;

	private EditText alipayIdEdit;

	private EditText alipayIdEdit1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button1:
				if (vail()) {
					// The first id comes from PaymentActivity's shared parameter cache under
					// "alipay". Success runs ReloadRunnable2 and failure runs ToastRunnable2.
					exchangeTask = new ExchangeTask(this.getActivity(),
							(String) PaymentActivity.getParamCache().get("alipay"),
							pointEdit.getText().toString(), moneyEdit
									.getText().toString(), alipayIdEdit
									.getText().toString(),
							alipayIdEdit1.getText().toString(),
							new ReloadRunnable2(this), new ToastRunnable2(this));
					exchangeTask.execute();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure, which shows a toast. All four fields must
	 * be filled, the points must be a multiple of 100, at least 3000 and no more than the
	 * displayed cash, and the money must be from 30 to 50. For example, 3500 points with 40 money
	 * passes when the cash is at least 3500, while 3050 points fails the multiple-of-100 check and
	 * clears the point field.
	 */
	private boolean vail() {
		boolean flag = false;
		if (alipayIdEdit.getText().toString().length() == 0) {
			Toast.makeText(getActivity(), "您有一些信息没有填写完整", Toast.LENGTH_LONG).show();
		} else if (alipayIdEdit1.getText().toString().length() == 0) {
			Toast.makeText(getActivity(), "您有一些信息没有填写完整", Toast.LENGTH_LONG).show();
		} else if (pointEdit.getText().toString().length() == 0) {
			Toast.makeText(getActivity(), "您有一些信息没有填写完整", Toast.LENGTH_LONG).show();
		} else if (moneyEdit.getText().toString().length() == 0) {
			Toast.makeText(getActivity(), "您有一些信息没有填写完整", Toast.LENGTH_LONG).show();
		} else if (Integer.parseInt(pointEdit.getText().toString()) % 100 != 0) {
			Toast.makeText(getActivity(),"提现积分要求为100的整数倍", Toast.LENGTH_SHORT).show();
			pointEdit.setText("");
		} else if (Integer.parseInt(pointEdit.getText().toString()) < 3000) {
			Toast.makeText(getActivity(),"提现积分要求大于3000", Toast.LENGTH_SHORT).show();
			pointEdit.setText("");
		} else if (Integer.parseInt(pointEdit.getText().toString()) > Integer.parseInt(currentCashText.getText().toString())) {
			Toast.makeText(getActivity(),"提现点币不足", Toast.LENGTH_SHORT).show();
		} else if (!(30.0F > Float.valueOf(moneyEdit.getText().toString()))
				&& !(Float.valueOf(moneyEdit.getText().toString()) > 50.0F)) {
			// The negated comparisons accept the closed range, so 30 and 50 both pass and 29.5
			// fails.
			flag = true;
		} else {
			Toast.makeText(getActivity(),"单次兑换最低30元,最高50元", Toast.LENGTH_SHORT).show();
		}
		return flag;
	}

	/**
	 * exchangeTask must already exist, and it is only assigned after vail passes.
	 */
	static void showExchangeFailedDialog(PointExchangeFragment fragment) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setMessage("兑换失败：" + fragment.exchangeTask.message);
		builder.setPositiveButton("OK", new DismissDialogListener2(fragment));
		builder.show();
	}

	static void onExchangeFinished() {
	}

	/**
	 * OK hands off to AlertOkClickListener and Cancel to DismissDialogListener2.
	 */
	static void showExchangeConfirmDialog(PointExchangeFragment fragment) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setMessage("确定将" + fragment.pointEdit.getText().toString() + "积分兑换成"
				+ fragment.moneyEdit.getText().toString() + "元吗");
		builder.setTitle("兑换");
		builder.setPositiveButton("OK", new AlertOkClickListener(fragment));
		builder.setNegativeButton("Cancel", new DismissDialogListener2(fragment));
		builder.show();
	}
}
