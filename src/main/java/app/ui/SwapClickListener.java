/*
 * Handles the swap button. A fresh PhotoHelper is built on each click, and if it has no shareInfo
 * or index, a two-button dialog is shown and nothing else happens. Otherwise the held count
 * (currentCount) is compared with the price (resultMessage) as integers. Enough means the
 * activity's confirm step runs; too few shows a one-button notice.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class SwapClickListener
  implements View.OnClickListener
{
  final BubblelandSwapDetailActivity fragment;
  private PhotoHelper info;

  SwapClickListener(BubblelandSwapDetailActivity paramBubblelandSwapDetailActivity)
  {
    this.fragment = paramBubblelandSwapDetailActivity;
  }

  public final void onClick(View paramView)
  {
    this.info = new PhotoHelper(BubblelandSwapDetailActivity.getInstance());

    // Missing share data: OK goes to DialogStartActivityListener, Cancel to DismissListener.
    if ((this.info.shareInfo == null) || (this.info.shareInfo.index == null))
    {
      MultiDialog localMultiDialog2 = new MultiDialog(BubblelandSwapDetailActivity.getInstance(), ButtonType.Button_Two);
      localMultiDialog2.setTitle(this.fragment.getString(R.string.dialog_header));
      localMultiDialog2.setMessage(this.fragment.getString(R.string.delivery_nodata));
      localMultiDialog2.setOneButton(this.fragment.getString(R.string.dialog_button_ok), new DialogStartActivityListener(this, localMultiDialog2));
      localMultiDialog2.setTwoButton(this.fragment.getString(R.string.dialog_button_cancle), new DismissListener(this, localMultiDialog2));

      // Returning here keeps the count check from running without share data.
      localMultiDialog2.show(); return;
    }

    // A null or unparseable currentCount stays 0; an unparseable price (resultMessage) ends
    // the handling.
    int myItem = 0;
    // The price parsed from resultMessage; it stays 0 only until the parse below.
    int i = 0;
    try {
      myItem = Integer.parseInt(this.fragment.currentCount);
    }
    catch (Exception localException1) {
    }try {
      i = Integer.parseInt(this.fragment.resultMessage);
    }
    catch (Exception localException2) {
      return;
    }if (myItem >= i)
    {
      // "5" against "5" asks to confirm the swap. "4" against "5" shows the one-button msg11 dialog.
      BubblelandSwapDetailActivity.access$4900(this.fragment);
    }
    else
    {
      // Shown when the held count is below the price; its only button gets a DismissListener.
      MultiDialog localMultiDialog1 = new MultiDialog(BubblelandSwapDetailActivity.getInstance(), ButtonType.Button_ONE);
      localMultiDialog1.setTitle(this.fragment.getString(R.string.dialog_header));
      localMultiDialog1.setMessage(this.fragment.getString(R.string.bubbleland_swap_result_msg11));
      localMultiDialog1.setOneButton(this.fragment.getString(R.string.dialog_button_ok), new DismissListener(this, localMultiDialog1));

      localMultiDialog1.show();
    }
  }
}
