package app.ui;

final class RefreshRunnable5 implements Runnable
{
	private CommentsReadFragment fragment;
	
	RefreshRunnable5(CommentsReadFragment fragment)
	{
		this.fragment = fragment;
	}
	
	/**
	 * Passes null to setItems, then asks the list to redraw.
	 */
	public final void run()
	{
		fragment.adapter.items.setItems(null);
		fragment.adapter.notifyDataSetChanged();
	}
}
