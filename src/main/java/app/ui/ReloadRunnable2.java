package app.ui;

public final class ReloadRunnable2 implements Runnable {

  private PointExchangeFragment fragment;

  ReloadRunnable2(final PointExchangeFragment u) {
    this.fragment = u;
  }

  @Override
  public final void run() {
    // The request went through: the exchange is quoted back, then the finish hook runs.
    PointExchangeFragment.showExchangeConfirmDialog(this.fragment);
    PointExchangeFragment.onExchangeFinished();
  }
}
