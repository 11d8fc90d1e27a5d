/*
 * Runnable that replaces stored delivery data with the single SnapshotInfo found at
 * task.itemClickHandler.fetchTask.result, using the ServiceActivity instance as the context.
 */
package app.ui;

final class DeviceSyncRunnable
    implements Runnable
{

    DeviceSyncRunnable(SelectionUpdater input)
    {
        task = input;
    }

    public final void run()
    {
        ServiceActivity context = ServiceActivity.getInstance();
        SnapshotInfo device = task.itemClickHandler.fetchTask.result;
        // deleteAll runs before insertDelivery so that the clearing step cannot remove the device
        // inserted next.
        DeliveryAdapter.PayHolder.deleteAll(context);
        DeliveryAdapter.PayHolder.insertDelivery(context, device);
    }

    private SelectionUpdater task;
}
