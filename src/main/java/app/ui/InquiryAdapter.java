/*
 * List adapter that inflates a new row for every position and fills it from a ResultData in items.
 * It shows the user id, the ISO-formatted ask and answer dates, the content, a delete button and
 * an answer block. Each row's delete button gets a DeleteClickListener bound to this adapter and
 * that entry. The widget fields are reassigned on every getView call, so they refer only to the
 * row built last.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

public final class InquiryAdapter extends BaseAdapter {

	private TextView userId;
	private TextView registerDate;
	private TextView contentText;
	private TextView deleteButton;
	private LinearLayout answerLayout;
	private TextView answerDate;
	private TextView answerContent;
	
	/**
	 * Holds the entries; getCount and getItem read its inner items list directly.
	 */
	NullSlotList items = new NullSlotList();
	
	FragmentActivity activity;
	
	public InquiryAdapter(FragmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return items.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// An empty list yields null instead of an element; getView then leaves the inflated row
		// unfilled.
		if (this.items.items.isEmpty()) {
			return null;
		}
		return this.items.items.get(position);
	}

	@Override
	public final long getItemId(int arg0) {
		// Every row reports id 0, so ids do not tell entries apart.
		return 0;
	}

	@Override
	public final View getView(final int itemIndex, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The recycled view passed in is ignored; a fresh row is inflated on every call.
		view = inflater
				.inflate(R.layout.dianbox_inquiry_item, parent, false);

		userId = (TextView) view.findViewById(R.id.user_id);
		registerDate = (TextView) view.findViewById(R.id.r_date);
		contentText = (TextView) view.findViewById(R.id.content);
		deleteButton = (TextView) view.findViewById(R.id.delete);
		answerLayout = (LinearLayout) view.findViewById(R.id.answerlayout);
		answerDate = (TextView) view.findViewById(R.id.answer_date);
		answerContent = (TextView) view.findViewById(R.id.answer_content);
		RelativeLayout adapterlayout = (RelativeLayout) view.findViewById(R.id.adapterlayout);

		ResultData inquiry = (ResultData) getItem(itemIndex);

		if (inquiry != null) {
			
			adapterlayout.setVisibility(view.VISIBLE);
			
			userId.setText(inquiry.userId);
			registerDate.setText(DateFormatter.toIsoDate(inquiry.askDate));
			contentText.setText(inquiry.content);
			// isMine and status must be non-null. Only "Y" shows the delete button or the
			// answer.
			if(inquiry.isMine.equals("Y")) {
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				deleteButton.setVisibility(View.GONE);
			}
			deleteButton.setOnClickListener(new DeleteClickListener(this, inquiry));
			
			// answer must be non-null. The block is only ever made visible here; otherwise it
			// keeps its visibility from the XML, and each row is freshly inflated.
			if (!inquiry.answer.isEmpty() && inquiry.status.equals("Y")) {
				answerLayout.setVisibility(View.VISIBLE);
			}
			// The date and the answer text are set even when the answer block stays hidden.
			answerDate.setText(DateFormatter.toIsoDate(inquiry.answerDate));
			answerContent.setText(inquiry.answer);
		}

		return view;
	}
}
