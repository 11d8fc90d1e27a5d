/*
 * Closes the auction result screen and tells the caller to move on, returning the activity's own
 * launch intent with MOVE set to 300.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class FinishWithMoveClick
  implements View.OnClickListener
{
  private AuctionResultActivity activity;

  FinishWithMoveClick(AuctionResultActivity paramAuctionResultActivity)
  {
    this.activity = paramAuctionResultActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = this.activity.getIntent();
    localIntent.putExtra("MOVE", 300);
    // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives it with the MOVE extra.
    this.activity.setResult(-1, localIntent);
    this.activity.finish();
  }
}
