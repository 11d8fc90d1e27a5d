package app.ui;

final class RefreshRunnable5 implements Runnable
{
	private CommentsReadFragment fragment;
	
	RefreshRunnable5(CommentsReadFragment fragment)
	{
		this.fragment = fragment;
	}
	
	/**
	 * Adds a null entry, then asks the list to redraw.
	 */
	public final void run()
	{
		fragment.adapter.items.add(null);
		fragment.adapter.notifyDataSetChanged();
	}
}
