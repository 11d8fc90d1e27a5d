/*
 * Failure callback that calls onProfileCommandFailed on its AccountFragment, as ProfileCommandTask
 * uses it.
 */
package app.ui;

public final class OwnerRunnable implements Runnable {
    private AccountFragment owner;
    
    OwnerRunnable(final AccountFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        this.owner.onProfileCommandFailed();
    }
}
