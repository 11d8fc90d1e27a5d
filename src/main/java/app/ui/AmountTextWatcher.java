/*
 * Recomputes the auction point summary on every edit of the owner's input field and gates the
 * confirm button, working from whatever bubbleTotal the owner last stored.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher
{
    private BubblelandAuctionActivity owner;

    AmountTextWatcher(BubblelandAuctionActivity owner)
    {
        this.owner = owner;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        long inputPoint = 0;
        try
        {

            inputPoint = Long.parseLong(owner.bubbleInput.getText().toString());
        }
        catch (Exception e)
        {
        }
        owner.retentionPointView.setText(DateFormatter.formatThousandsLong(owner.bubbleTotal));
        owner.exhaustedPointView.setText(DateFormatter.formatThousandsLong(inputPoint));
        owner.remainingPointView.setText(DateFormatter.formatThousandsLong(owner.bubbleTotal - inputPoint));

        // Example: balance 500 with input 500 leaves 0 and enables confirm; input 501 gives -1 and
        // disables it; blank input parses as 0 and disables it.
        if (inputPoint == 0
                || (owner.bubbleTotal - inputPoint) < 0)
        {
            owner.confirmButton.setEnabled(false);
        }
        else
        {
            owner.confirmButton.setEnabled(true);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }


    public final void afterTextChanged(Editable s)
    {
    }
}
