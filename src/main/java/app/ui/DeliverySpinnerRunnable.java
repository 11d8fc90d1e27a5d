package app.ui;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ralrenix.mrp.R;

/**
 * Fills the delivery spinner. It puts a leading entry chosen by type first, then the loaded types.
 */
final class DeliverySpinnerRunnable implements Runnable {

	private DeliveryActivity parent;
	private final Spinner spinner;
	private final String type;

	DeliverySpinnerRunnable(DeliveryActivity deliveryActivity, String type,
			Spinner spinner) {
		this.parent = deliveryActivity;
		this.type = type;
		this.spinner = spinner;
	}

	@Override
	public void run() {

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				DeliveryActivity.getInstance(), R.layout.spinner_item);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

		// type must be an integer string, or parseInt throws NumberFormatException. For "1" the
		// list is delivery_type2 followed by loadTask.items. Values other than 0 to 2 add no
		// leading entry and keep the prompt unchanged.
		switch (Integer.parseInt(type)) {
		case 0:
			adapter.add(parent.getString(R.string.delivery_type1));
			spinner.setPrompt(parent.getString(R.string.delivery_type1_prompt));
			break;
		case 1:
			adapter.add(parent.getString(R.string.delivery_type2));
			spinner.setPrompt(parent.getString(R.string.delivery_type2_prompt));
			break;
		case 2:
			adapter.add(parent.getString(R.string.delivery_type3));
			spinner.setPrompt(parent.getString(R.string.delivery_type3_prompt));
			break;
		}

		for (String item : parent.loadTask.items) {
			adapter.add(item);
		}
		spinner.setAdapter(adapter);
	}
}
