package app.ui;

/**
 * Appends the loaded page of questions to the list; a full page (10) lets scrolling load the next.
 */
final class AddItemsTask implements Runnable {
	private final CommentsReadFragment owner;

	AddItemsTask(CommentsReadFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		for (ResultData item : owner.loadTask.items) {
			owner.adapter.items.add(item);
		}
		owner.adapter.notifyDataSetChanged();
		if (owner.loadTask.items.size() > 9) {
			owner.hasMore = true;
		}
	}
}
