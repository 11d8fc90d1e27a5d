package app.ui;

import android.view.View;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * Validates the delivery form and, when it is complete, sends it through a NetworkTask with
 * RegisterSuccessRunnable and EmptyRunnable3 as its callbacks.
 */
final class DeliverySubmitListener implements View.OnClickListener
{
	private DeliveryActivity activity;
	private String name;
	private String phone;
	private String shippingCode;
	private String extraInfo;
	private String province;
	private String city;
	private String district;
	private String address;
	
	DeliverySubmitListener(final DeliveryActivity a)
	{
		activity = a;
		name = null;
		phone = null;
		shippingCode = null;
		extraInfo = null;
		province = null;
		city = null;
		district = null;
		address = null;		
	}
	
	@Override
	public final void onClick(final View currentView)
	{
		// Checks run in a fixed order: name, shipping type, province, city, district. The first
		// failing check shows its own popup and stops the submit.
		if (activity.nameEdit.getText().toString() == null || activity.nameEdit.getText().toString().isEmpty())
		{
			ShowPopUp.show(DeliveryActivity.getInstance(), activity.getString(R.string.delivery_required_msg1), Toast.LENGTH_SHORT);
			return;							
		}
	
		if (activity.typeSpinner1.getSelectedItemPosition() == 0)
		{
			ShowPopUp.show(DeliveryActivity.getInstance(), activity.getString(R.string.delivery_required_msg2), Toast.LENGTH_SHORT);
			return;
		}
		
		if (activity.province == null || activity.province.isEmpty())
		{
			ShowPopUp.show(DeliveryActivity.getInstance(), activity.getString(R.string.delivery_required_msg3), Toast.LENGTH_SHORT);
			return;
		}
		
		if (activity.city == null || activity.city.isEmpty())
		{
			ShowPopUp.show(DeliveryActivity.getInstance(), activity.getString(R.string.delivery_required_msg4), Toast.LENGTH_SHORT);
			return;
		}
		
		if (activity.district == null || activity.district.isEmpty())
		{
			ShowPopUp.show(DeliveryActivity.getInstance(), activity.getString(R.string.delivery_required_msg5), Toast.LENGTH_SHORT);
			return;			
		}
		
		name = activity.nameEdit.getText().toString();
		// The three phone fields are joined with no separator, so "010", "1234" and "5678" become
		// "01012345678".
		phone = activity.phone1Edit.getText().toString() + activity.phone2Edit.getText().toString() + activity.phone3Edit.getText().toString();
		province = activity.province.toString();
		city = activity.city.toString();
		district = activity.district.toString();
		StringBuilder sb = new StringBuilder();
		
		// Each address part is followed by a space, so "A" and "B" give "A B ".
		if (activity.address1Edit.getText() != null) sb.append(activity.address1Edit.getText().toString() + " ");		
		if (activity.address2Edit.getText() != null) sb.append(activity.address2Edit.getText().toString() + " ");
		
		int position = activity.typeSpinner1.getSelectedItemPosition();
		
		// The code is built from the spinner position, so position 3 gives "DC003" and position 12
		// would give "DC0012".
		shippingCode = "DC00" + position;
		address = sb.toString();	
				
		// extraInfo is never set here, so it is always sent as null.
		activity.submitTask = new NetworkTask(DeliveryActivity.getInstance() ,name, phone, shippingCode, extraInfo, province, city, district, address, new RegisterSuccessRunnable(activity), new EmptyRunnable3(activity));														
		activity.submitTask.execute();
	}
}
