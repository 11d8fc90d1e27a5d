/*
 * Shows a paged list of reviews for the item whose index arrives in the fragment arguments. When
 * the arguments mark the item as bought, it also adds a header whose button opens the review
 * editor. Each load builds a FriendListTask for the current page and hands it three callbacks
 * built on this fragment. Those callbacks and the scroll listener share page, needsReload and
 * adapter with the fragment. When the editor returns RESULT_OK, the list is emptied, paging
 * restarts at zero, and the host activity is later given RESULT_OK when this fragment is
 * destroyed.
 */
package app.ui;

import android.app.Activity;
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

public final class CommentsListFragment extends Fragment {

  private ListView listView;

  String index;

  boolean hasBought = false;

  boolean needsReload = false;

  int page = 0;

  private boolean resultChanged = false;

  private final int requestCode = 5000;

  ReviewListAdapter adapter;

  FriendListTask commentsTask;

  @Override
  public final void onConfigurationChanged(Configuration config) {}

  @Override
  public final void onCreate(Bundle state) {
    super.onCreate(state);
    // Both arguments must be present: a missing "hasbuy" makes getString return null and the
    // equals call throw. Only the exact value "Y" counts as bought.
    this.index = getArguments().getString("INDEX");
    this.hasBought = getArguments().getString("hasbuy").equals("Y");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    return inflater.inflate(R.layout.dianbox_comments_read_activity, null);
  }

  @Override
  public final void onActivityCreated(Bundle state) {
    super.onActivityCreated(state);
    this.listView = (ListView) getView().findViewById(R.id.list);
    if (this.hasBought) {
      View header = getLayoutInflater(getArguments()).inflate(R.layout.dianbox_input_comments, this.listView, false);
      header.setClickable(false);
      this.listView.addHeaderView(header);
      Button writeButton = (Button) header.findViewById(R.id.input);
      writeButton.setOnClickListener(new RetryClickListener2(this));
    }
    this.adapter = new ReviewListAdapter(getActivity(), this.index);
    this.listView.setAdapter(this.adapter);
    this.listView.setDividerHeight(0);
    this.listView.setSelector(new PaintDrawable(getResources().getColor(R.color.Common_BaseBackgroundColorType2)));
    this.listView.setOnItemClickListener(new ItemClickListener4(this));
    this.listView.setOnScrollListener(new ScrollLoadListener2(this));
    // The first page, page 0, is requested as soon as the views are wired.
    loadComments();
  }

  /**
   * Requests whatever page number is currently held in page, sent as a decimal string.
   * commentsTask always holds the latest task, replacing any earlier one.
   */
  final void loadComments() {
    this.commentsTask = new FriendListTask(getActivity(), this.index, Integer.toString(this.page),
        new AddItemsRunnable2(this), new ReplyListRefresher(this),
        new ShowMessageRunnable3(this));
    this.commentsTask.execute();
  }

  @Override
  public final void onDestroy() {
    // resultChanged is set only after the review editor reports success, so the host activity
    // learns of a new review only in that case.
    if (this.resultChanged) {
      getActivity().setResult(Activity.RESULT_OK);
    }
    super.onDestroy();
  }

  /** Opens the screen for writing a review of this item. */
  static void openWriteActivity(CommentsListFragment fragment) {
    Intent intent = new Intent(fragment.getActivity(), BaseContext.class);
    intent.putExtra("INDEX", fragment.index);
    intent.putExtra("TYPE", ContentKind.reviews);
    fragment.startActivityForResult(intent, 5000);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code checked here is 5000, the same literal that openWriteActivity passes.
    if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
      // Everything is reset before reloading: page returns to 0 and the items are cleared, so the
      // fresh first page is not appended to the old rows. needsReload is cleared too, and the
      // static flag tells the product detail screen to report a result when Back is pressed.
      this.page = 0;
      ProductDetailActivity.returnResultOnBack = true;
      this.resultChanged = true;
      this.needsReload = false;
      this.adapter.items.items.clear();
      this.adapter.notifyDataSetChanged();
      loadComments();
    }
  }
}
