package app.ui;

final class RefreshAdapterRunnable implements Runnable
{
	private AppProvider owner;

	RefreshAdapterRunnable(AppProvider owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		// An empty (null) row is added, then the adapter is told so the list redraws.
		this.owner.adapter.bidders.add(null);
		this.owner.adapter.notifyDataSetChanged();
	}
}
