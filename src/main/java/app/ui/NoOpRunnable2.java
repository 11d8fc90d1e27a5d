/*
 * Runnable with an empty body; DeliveryFragment passes it as CommandTask's second callback.
 */
package app.ui;

final class NoOpRunnable2 implements Runnable {
    private DeliveryFragment owner;
    NoOpRunnable2(DeliveryFragment owner){
        this.owner = owner;
    }
    @Override
    public final void run() {}
}
