/*
 * Completion callback that copies the loader's results into the fragment and attaches a new
 * DeliveryAdapter over them. It must run after the task has filled results.
 */
package app.ui;

final class DeliveryListLoaded implements Runnable {
    private DeliveryFragment owner;
    DeliveryListLoaded(DeliveryFragment owner){
        this.owner = owner;
    }
    @Override
    public final void run() {
        owner.items = owner.loader.results;
        owner.listView.setAdapter(new DeliveryAdapter(owner.items, owner.getActivity()));
    }
}
