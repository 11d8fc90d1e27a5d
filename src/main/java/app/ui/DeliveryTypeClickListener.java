/*
 * After the dialog's single button is pressed, dismisses the dialog and replaces the spinner's
 * adapter with a one-entry adapter and a matching prompt, both chosen by the delivery type value.
 */
package app.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DeliveryTypeClickListener implements View.OnClickListener {
	private final MultiDialog dialog;
	private DeliveryDialogRunnable owner;
	private final String deliveryTypeValue;
	private final Spinner spinner;
	DeliveryTypeClickListener(DeliveryDialogRunnable owner, MultiDialog dialog, String deliveryTypeValue, Spinner spinner) {
		this.owner = owner;
		this.dialog =  dialog;
		this.deliveryTypeValue = deliveryTypeValue;
		this.spinner = spinner;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		
		/* spinner에 선택되어진 항목에 따라 UI 변경 */				
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(DeliveryActivity.getInstance(), R.layout.spinner_item);
		spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		
		// deliveryTypeValue must be decimal text. "0", "1" and "2" pick delivery types 1 to 3. Any
		// other number skips every case, so the spinner gets an empty adapter and keeps its old
		// prompt. Null or non-numeric text makes parseInt throw NumberFormatException before the
		// adapter is set.
		switch(Integer.parseInt(deliveryTypeValue)){
			case 0:
				spinnerAdapter.add(owner.owner.getString(R.string.delivery_type1));
				spinner.setPrompt(owner.owner.getString(R.string.delivery_type1_prompt));
				break;
			case 1:
				spinnerAdapter.add(owner.owner.getString(R.string.delivery_type2));
				spinner.setPrompt(owner.owner.getString(R.string.delivery_type2_prompt));
				break;
			case 2:
				spinnerAdapter.add(owner.owner.getString(R.string.delivery_type3));
				spinner.setPrompt(owner.owner.getString(R.string.delivery_type3_prompt));
				break;
		}
		
		spinner.setAdapter(spinnerAdapter);
	}
}
