package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import java.math.BigInteger;

final class WithdrawAmountWatcher implements TextWatcher {
	private PointExchangeFragment owner = null;

	WithdrawAmountWatcher(PointExchangeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

		// Empty text is skipped so that parseInt is never given "".
		if(s.toString().equals("") || s.toString() == null) { return; }
		
		// Amounts over 5000, of any length, show a toast and reset the point field to 3000.
		// Otherwise money is points / 100, truncated, e.g. 2550 gives 25.
		if(new BigInteger(s.toString()).compareTo(BigInteger.valueOf(5000)) > 0){
			Toast.makeText(owner.getActivity(), "提现限额5000", Toast.LENGTH_SHORT).show();
			owner.pointEdit.setText("3000");
		}else{
			
		owner
		.moneyEdit
		.setText( Integer.toString( Integer.parseInt(s.toString()) / 100 ) );
		
		}
		
	}
	@Override
	public final void afterTextChanged(Editable s) { }
}
