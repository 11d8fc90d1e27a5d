package app.ui;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;

/**
 * Partner payment screen; AliPayThread2 hands its pay result to handler. Nothing starts it.
 */
public class PartnerPayActivity extends FragmentActivity {
	Handler handler;
}
