package app.ui;

import android.widget.Toast;

public final class ToastRunnable2 implements Runnable {

  private PointExchangeFragment fragment;

  ToastRunnable2(final PointExchangeFragment u) {
    this.fragment = u;
  }

  @Override
  public final void run() {
    // Shows the exchange task's message, then clears the input fields.
    Toast.makeText(this.fragment.getActivity(), this.fragment.exchangeTask.message, Toast.LENGTH_SHORT).show();
    PointExchangeFragment.resetFields(this.fragment);
  }
}
