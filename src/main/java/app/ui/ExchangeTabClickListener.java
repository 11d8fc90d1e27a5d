/*
 * Click handler for the exchange tab of PaymentFragment. It restyles both tabs so exchange looks
 * selected and recharge unselected, then swaps a fresh PointExchangeFragment into the fragment's
 * content frame. RechangeTabClickListener does the opposite, and PaymentFragment clicks this tab
 * once at start-up.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralrenix.mrp.R;

final class ExchangeTabClickListener implements View.OnClickListener{

	private PaymentFragment fragment;
	ExchangeTabClickListener(PaymentFragment outer){
		this.fragment = outer;
	}

	@Override
	public final void onClick(View v) {
		// These styles must stay the exact inverse of those in RechangeTabClickListener, or both
		// tabs could look selected at the same time.
		fragment.exchangeLayout.setBackgroundResource(R.drawable.exchange_tab_left_pre);
		fragment.exchangeAlipayText.setTextColor(fragment.getResources().getColor(R.color.TextColorbule));
		fragment.exchangePointText.setTextColor(fragment.getResources().getColor(R.color.TextColorbule));
		fragment.exchangeArrow.setImageResource(R.drawable.exchange_arrow_pre);
		fragment.rechangeLayout.setBackgroundResource(R.drawable.exchange_tab_right_nor);
		fragment.rechangeAlipayText.setTextColor(fragment.getResources().getColor(R.color.TextColordefault));
		fragment.rechangePointText.setTextColor(fragment.getResources().getColor(R.color.TextColordefault));
		fragment.rechangeArrow.setImageResource(R.drawable.exchange_arrow_nor);
		// A new fragment with an empty INDEX argument is built on every click, so pressing the
		// already selected tab still replaces the content.
		fragment.exchangeFragment = new PointExchangeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("INDEX", "");
		fragment.exchangeFragment.setArguments(bundle);
		FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(fragment.contentFrame.getId(), fragment.exchangeFragment);
		transaction.commit();
	}

}
