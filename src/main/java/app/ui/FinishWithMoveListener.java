/*
 * Closes the auction result screen with RESULT_OK. It reuses the intent that launched the screen,
 * with MOVE set to 305, as the result data.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class FinishWithMoveListener implements View.OnClickListener {

	private AuctionResultActivity parent;

	FinishWithMoveListener(AuctionResultActivity auctionResultActivity) {
		this.parent = auctionResultActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = parent.getIntent();
		intent.putExtra("MOVE", 305);
		parent.setResult(Activity.RESULT_OK, intent);
		parent.finish();
	}
}
