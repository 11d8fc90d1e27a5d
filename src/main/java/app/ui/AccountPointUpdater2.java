/*
 * Refreshes the auction screen's point summary: loads the account's point balance into the owner's
 * bubbleTotal, then shows the balance, the amount typed into bubbleInput and their difference in
 * three views.
 */
package app.ui;

import com.ralrenix.mrp.db.account.Account_DBData;

final class AccountPointUpdater2 implements Runnable
{
    private BubblelandAuctionActivity owner;
    private Account_DBData account;

    AccountPointUpdater2(BubblelandAuctionActivity owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        account = AccountDao.loadAccount(BubblelandAuctionActivity.getInstance());
        // An absent or empty balance counts as zero, so it never reaches parseLong as an empty
        // string.
        String point = "0";
        if (account.getAccount_tPoint() != null && !account.getAccount_tPoint().isEmpty())
        {
            point = account.getAccount_tPoint();
        }
        owner.bubbleTotal = Long.parseLong(point);

        long inputPoint = 0;
        try
        {

            // Any parse failure, such as blank or non-numeric input, leaves inputPoint at 0.
            inputPoint = Long.parseLong(owner.bubbleInput.getText().toString());
        }
        catch (Exception e)
        {
        }

        owner.retentionPointView.setText(DateFormatter.formatThousandsLong(owner.bubbleTotal));
        owner.exhaustedPointView.setText(DateFormatter.formatThousandsLong(inputPoint));
        // The remainder can go negative: balance 500 with input 800 shows -300.
        owner.remainingPointView.setText(DateFormatter.formatThousandsLong(owner.bubbleTotal - inputPoint));
    }
}
