package app.ui;

public final class ReloadRunnable2 implements Runnable {

  private PointExchangeFragment fragment;

  ReloadRunnable2(final PointExchangeFragment u) {
    this.fragment = u;
  }

  @Override
  public final void run() {
    // Cash text is refreshed before the account is reloaded.
    PointExchangeFragment.refreshCashText(this.fragment);
    PointExchangeFragment.reloadAccount();
  }
}
