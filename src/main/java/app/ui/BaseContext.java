package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrenix.mrp.R;

/**
 * Writes a review or a question (TYPE, a ContentKind) for the box INDEX; the reviews and
 * questions tabs open it for a result.
 */
public class BaseContext extends FragmentActivity {
	private static BaseContext instance;
	String index;
	ContentKind type;
	EditText input;

	public static BaseContext getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(R.layout.dianbox_write_comments);
		index = getIntent().getExtras().getString("INDEX");
		type = (ContentKind) getIntent().getExtras().getSerializable("TYPE");
		((TextView) findViewById(R.id.header_title)).setText(getString(type == ContentKind.reviews
				? R.string.dianbox_label_comment_tab_reviews : R.string.dianbox_label_comment_tab_inquiry));
		input = (EditText) findViewById(R.id.input);
		findViewById(R.id.confirm).setOnClickListener(new WriteSubmitClickListener(this));
	}
}
