/*
 * Shows the comments for the item whose INDEX comes in the fragment arguments. onCreate reads the
 * index. onActivityCreated builds the list with a header that holds an input button. loadComments
 * starts a ReviseDetailsTask for the current page, with callbacks built from this fragment. The
 * input button opens BaseContext for a result, and an OK result resets paging and reloads from
 * page 0.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.ralrenix.mrp.R;

public final class CommentsReadFragment
extends Fragment
{

	public CommentsReadFragment()
	{
		hasMore = false;
		page = 0;
		requestCode = 5000;
	}

	@Override
	public final void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		listView = (ListView)getView().findViewById(R.id.list);
		android.view.LayoutInflater layoutinflater = getLayoutInflater(getArguments());
		View view = layoutinflater.inflate(R.layout.dianbox_input_comments, listView, false);
		view.setClickable(false);
		// The header is added before setAdapter, which older list views require for header views
		// to appear.
		listView.addHeaderView(view);
		((Button)view.findViewById(R.id.input)).setOnClickListener(new ActionClickListener4(this));
		adapter = new InquiryAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		// Colour 0 is fully transparent, so touched rows get no visible highlight.
		PaintDrawable paintdrawable = new PaintDrawable(0);
		listView.setSelector(paintdrawable);
		listView.setOnScrollListener(new EndlessScrollListener2(this));
		loadComments();
	}

	final void loadComments()
	{
		// Passes page as text; index must already have been set by onCreate, which runs before
		// onActivityCreated.
		loadTask = new ReviseDetailsTask(getActivity(), index, Integer.toString(page), new AddItemsTask(this), new RefreshRunnable5(this), new NoticeDialogRunnable2(this));
		loadTask.execute(new Void[0]);
	}

	// Opens the comment input screen for this item
	static void openInquiryInput(CommentsReadFragment fragment)
	{
		Intent intent = new Intent(fragment.getActivity(), BaseContext.class);
		intent.putExtra("INDEX", fragment.index);
		intent.putExtra("TYPE", ContentKind.inquiry);
		// Uses the literal 5000, which onActivityResult recognises only because requestCode is
		// also 5000; the two values must change together.
		fragment.startActivityForResult(intent, 5000);
	}

	@Override
	public final void onActivityResult(int i, int j, Intent intent)
	{
		super.onActivityResult(i, j, intent);
		// -1 is RESULT_OK. The adapter's items are cleared first so that the reload from page 0
		// does not append a second copy of rows already shown.
		if (i == requestCode && j == -1)
		{
			page = 0;
			hasMore = false;
			adapter.items.items.clear();
			adapter.notifyDataSetChanged();
			loadComments();
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration)
	{
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		index = getArguments().getString("INDEX");
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		return layoutinflater.inflate(R.layout.dianbox_comments_read_activity, null);
	}

	InquiryAdapter adapter;
	ReviseDetailsTask loadTask;
	String index;
	boolean hasMore;
	int page;
	private ListView listView;
	private final int requestCode;
}
