/*
 * Runnable whose run does nothing; it only stores the DeliveryActivity it is given.
 */
package app.ui;

final class EmptyRunnable3 implements Runnable
{
		private DeliveryActivity owner;
        
        EmptyRunnable3(final DeliveryActivity owner) {
            this.owner = owner;
        }
        
        @Override
        public final void run() {
        }
}
