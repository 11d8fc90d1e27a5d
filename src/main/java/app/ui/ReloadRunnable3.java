/*
 * Runnable that reloads RechargeFragment's configuration by passing its fragment to the static
 * reloadConfig.
 */
package app.ui;

public final class ReloadRunnable3 implements Runnable {
    private RechargeFragment fragment = null;

    ReloadRunnable3(RechargeFragment rechargeFragment) {
        this.fragment = rechargeFragment;
    }

    public final void run() {
        RechargeFragment.reloadConfig(this.fragment);
    }
}
