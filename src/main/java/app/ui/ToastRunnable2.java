package app.ui;

import android.widget.Toast;

public final class ToastRunnable2 implements Runnable {

  private PointExchangeFragment fragment;

  ToastRunnable2(final PointExchangeFragment u) {
    this.fragment = u;
  }

  @Override
  public final void run() {
    // Shows the exchange task's message, then the failure dialog with the same message.
    Toast.makeText(this.fragment.getActivity(), this.fragment.exchangeTask.message, Toast.LENGTH_SHORT).show();
    PointExchangeFragment.showExchangeFailedDialog(this.fragment);
  }
}
