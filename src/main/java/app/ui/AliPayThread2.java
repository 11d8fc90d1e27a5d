package app.ui;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

/**
 * pay blocks, so it runs off the UI thread. The raw result string reaches the activity's handler
 * as obj with what = 1.
 */
final class AliPayThread2 extends Thread
{
	AliPayThread2(PartnerPayActivity activity, String orderInfo)
	{
		this.activity = activity;
		this.orderInfo = orderInfo;
	}
	private PartnerPayActivity activity;
	private final String orderInfo;

	/**
	 * Starts executing the active part of the class' code. This method is
	 * called when a thread is started that has been created with a class which
	 * implements {@code Runnable}.
	 */
	@Override
	public final void run()
	{
		// 构造AliPay对象
		final AliPay alipay = new AliPay(this.activity,
				this.activity.handler);
		// 调用支付接口
		final String result = alipay.pay(this.orderInfo);

		final Message msg = new Message();
		// The handler tells the payment result apart by what = 1.
		msg.what = 1;
		msg.obj = result;
		this.activity.handler.sendMessage(msg);
	}
}
