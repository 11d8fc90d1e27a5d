/*
 * Click handler for the recharge tab of PaymentFragment and the mirror of
 * ExchangeTabClickListener. It marks the recharge tab selected and the exchange tab unselected,
 * then puts a fresh RechargeFragment in place of whatever the content frame holds.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralrenix.mrp.R;

final class RechangeTabClickListener implements View.OnClickListener{

	private PaymentFragment fragment;
	RechangeTabClickListener(PaymentFragment outer){
		this.fragment = outer;
	}

	@Override
	public final void onClick(View v) {

		// The _pre drawables and TextColorbule mark the selected tab, while _nor and
		// TextColordefault mark the unselected one.
		fragment.rechangeLayout.setBackgroundResource(R.drawable.exchange_tab_right_pre);
		fragment.rechangeAlipayText.setTextColor(fragment.getResources().getColor(R.color.TextColorbule));
		fragment.rechangePointText.setTextColor(fragment.getResources().getColor(R.color.TextColorbule));
		fragment.rechangeArrow.setImageResource(R.drawable.exchange_arrow_pre);
		fragment.exchangeLayout.setBackgroundResource(R.drawable.exchange_tab_left_nor);
		fragment.exchangeAlipayText.setTextColor(fragment.getResources().getColor(R.color.TextColordefault));
		fragment.exchangePointText.setTextColor(fragment.getResources().getColor(R.color.TextColordefault));
		fragment.exchangeArrow.setImageResource(R.drawable.exchange_arrow_nor);
		// A new RechargeFragment with an empty INDEX argument is built on every click.
		fragment.rechangeFragment = new RechargeFragment();
		{
			Bundle bundle = new Bundle();
			bundle.putString("INDEX", "");
			fragment.rechangeFragment.setArguments(bundle);

			FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			// replace removes whichever fragment sits in contentFrame, so the previous exchange
			// fragment is dropped.
			transaction.replace(fragment.contentFrame.getId(), fragment.rechangeFragment);
			// commit only schedules the change, so the new fragment is not yet attached when
			// onClick returns.
			transaction.commit();
		}
	}

}
