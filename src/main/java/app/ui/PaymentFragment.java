/*
 * Hosts a two-tab payment screen whose exchange and recharge tabs swap child fragments into one
 * content frame. onActivityCreated looks up the tab views into package-private fields, which
 * ExchangeTabClickListener and RechangeTabClickListener read and restyle. It then wires those
 * listeners and clicks the exchange tab, so the screen opens with that tab selected.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

public final class PaymentFragment extends Fragment {

	/**
	 * Package-private so the tab listeners can restyle these views; they stay null until
	 * onActivityCreated assigns them.
	 */
	TextView exchangePointText;
	TextView exchangeAlipayText;
	LinearLayout exchangeLayout;
	ImageView exchangeArrow;
	TextView rechangeAlipayText;
	TextView rechangePointText;
	ImageView rechangeArrow;
	LinearLayout rechangeLayout;
	/**
	 * Replaced by the matching tab listener with the fragment it created on the latest click.
	 */
	PointExchangeFragment exchangeFragment;
	RechargeFragment rechangeFragment;
	FrameLayout contentFrame;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity();
		// Inflated with a null parent, so the root element's layout params from a container are
		// not applied.
		View view = inflater.inflate(R.layout.payment_layout, null);
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		contentFrame = (FrameLayout) getView().findViewById(R.id.content1);
		exchangeLayout = (LinearLayout) getView().findViewById(R.id.exchange_layout);
		exchangeAlipayText = (TextView) exchangeLayout .findViewById(R.id.textView_exchange_alipay);
		exchangeArrow = (ImageView) exchangeLayout.findViewById(R.id.imageView_exchange);
		exchangePointText = (TextView) exchangeLayout.findViewById(R.id.textView_exchange_point);
		rechangeLayout = (LinearLayout) getView().findViewById(R.id.rechange_layout);
		rechangeAlipayText = (TextView) rechangeLayout.findViewById(R.id.textView_rechange_alipay);
		rechangeArrow = (ImageView) rechangeLayout.findViewById(R.id.imageView_rechange);
		rechangePointText = (TextView) rechangeLayout.findViewById(R.id.textView_rechange_point);
		exchangeLayout.setOnClickListener(new ExchangeTabClickListener(this));
		rechangeLayout.setOnClickListener(new RechangeTabClickListener(this));
		// performClick runs ExchangeTabClickListener immediately, so every field above must be
		// assigned before this line.
		exchangeLayout.performClick();
		super.onActivityCreated(savedInstanceState);

	}

}
