package app.ui;

final class RefreshAdapterRunnable implements Runnable
{
	private BubblelandActivity2 owner;

	RefreshAdapterRunnable(BubblelandActivity2 owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		// Items are replaced with null, then the adapter is told so the list redraws.
		this.owner.adapter.dataSource.setItems(null);
		this.owner.adapter.notifyDataSetChanged();
	}
}
