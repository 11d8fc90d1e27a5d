/*
 * Checks the bid amount typed on the host auction screen and, if it passes, asks the user to
 * confirm it in a two-button dialog whose buttons are handled by BidOkListener and
 * DismissClickListener12. Before any check it builds a PhotoHelper. If its shareInfo or
 * shareInfo.index is null, a different two-button dialog is shown instead, and its OK button runs
 * OpenActivityClickListener3. Amounts are checked in this order: zero or not a number, more than
 * bubbleTotal, then less than minPoint.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class AuctionJoinClickListener
  implements View.OnClickListener
{
  private PhotoHelper auctionData;
  NetworkRequestTask bidRequest;
  final BubblelandAuctionActivity host;

  AuctionJoinClickListener(BubblelandAuctionActivity paramAppContextHolder2)
  {
    this.host = paramAppContextHolder2;
  }

  public final void onClick(View paramView)
  {
    // A new PhotoHelper is built on every click, and its shareInfo alone decides which of the two
    // branches runs.
    this.auctionData = new PhotoHelper(BubblelandAuctionActivity.getInstance());

    if ((this.auctionData.shareInfo != null) && (this.auctionData.shareInfo.index != null))
    {
      long l = 0L;
      try
      {
        // A parse failure (empty text, letters, or a value outside the long range) leaves l at 0,
        // so it gets the same no-point message as a typed 0.
        l = Long.parseLong(this.host.bubbleInput.getText().toString());

      }
      catch (Exception localException1)
      {
      }

      if (l == 0L)
      {
        ShowPopUp.show(BubblelandAuctionActivity.getInstance(), this.host.getString(R.string.bubbleland_auction_message_check_nopoint), 0);

        return;
      }

      // Example: with bubbleTotal 500, typing 600 gives -100 and is rejected, while typing 500
      // gives 0 and passes.
      if (this.host.bubbleTotal - l < 0L)
      {
        ShowPopUp.show(BubblelandAuctionActivity.getInstance(), this.host.getString(R.string.bubbleland_auction_message_check_pointmany), 0);

        return;
      }

      if (this.host.minPoint > l)
      {
        // l1 stays 1 when detail.brand is not a number, and the input is reset to minPoint plus
        // l1. For example, minPoint 300 with brand "50" gives 350, and with brand null gives 301.
        long l1 = 1L;
        try
        {
          l1 = Long.parseLong(this.host.detail.brand);

        }
        catch (Exception localException2)
        {
        }

        this.host.bubbleInput.setText(Long.toString(this.host.minPoint + l1));

        ShowPopUp.show(BubblelandAuctionActivity.getInstance(), this.host.getString(R.string.bubbleland_auction_message_check_pointless), 0);

        return;
      }

      MultiDialog localMultiDialog1 = new MultiDialog(BubblelandAuctionActivity.getInstance(), ButtonType.Button_Two);

      localMultiDialog1.setTitle(BubblelandAuctionActivity.getInstance().getString(R.string.dialog_header));
      // The message is filled with the typed text, formatted by DateFormatter.formatThousandsText,
      // and the item's buyPrice.
      localMultiDialog1.setMessage(String.format(this.host.getString(R.string.bubbleland_auction_message_join_point), DateFormatter.formatThousandsText(this.host.bubbleInput.getText().toString()), this.host.detail.buyPrice));

      localMultiDialog1.setOneButton(new BidOkListener(this, localMultiDialog1));
      localMultiDialog1.setTwoButton(new DismissClickListener12(this, localMultiDialog1));

      localMultiDialog1.show();
    }
    else {
      MultiDialog localMultiDialog2 = new MultiDialog(BubblelandAuctionActivity.getInstance(), ButtonType.Button_Two);

      localMultiDialog2.setTitle(this.host.getString(R.string.dialog_header));
      localMultiDialog2.setMessage(this.host.getString(R.string.delivery_nodata));
      localMultiDialog2.setOneButton(this.host.getString(R.string.dialog_button_ok), new OpenActivityClickListener3(this, localMultiDialog2));

      localMultiDialog2.setTwoButton(this.host.getString(R.string.dialog_button_cancle), new DialogDismissListener6(this, localMultiDialog2));

      localMultiDialog2.show();
    }
  }
}
