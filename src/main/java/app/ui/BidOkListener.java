package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK of the bid confirmation: closes it and sends the bid (LNDAUNCHK with the land's index and the
 * points entered); success opens the auction result, failure shows the reply's message and 99 the
 * session dialog.
 */
final class BidOkListener implements View.OnClickListener {
    final AuctionJoinClickListener state;
    private final MultiDialog dialog;

    BidOkListener(AuctionJoinClickListener state, MultiDialog dialog) {
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        state.bidRequest = new NetworkRequestTask(state.host, state.host.index, state.host.bubbleInput.getText().toString(),
                new OpenDetailRunnable(this), new ShowPopupRunnable3(this), new ShowMessageDialogRunnable(this));
        state.bidRequest.execute();
    }
}
