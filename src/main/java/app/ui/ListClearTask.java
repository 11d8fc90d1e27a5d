/*
 * Appends one null slot to the activity's adapter list and redraws the list.
 */
package app.ui;

final class ListClearTask implements Runnable {

	ListClearTask (ServiceActivity context)
	{
		this.holder = context;
	}

	public final void run() {
		this.holder.adapter.items.add(null);
		this.holder.adapter.notifyDataSetChanged();
	}

	private ServiceActivity holder;
}
