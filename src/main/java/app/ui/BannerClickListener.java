/*
 * Click listener for one banner entry that, on click, opens a task in TaskListActivity through the
 * parent of the held SuccessCallback3.
 */
package app.ui;

import android.view.View;

final class BannerClickListener implements View.OnClickListener
{
    private TextEntry banner;
    private SuccessCallback3 owner;

    BannerClickListener(SuccessCallback3 activity, TextEntry adv)
    {
        owner = activity;
        banner = adv;
    }

    public final void onClick(View v)
    {
        // text1 and text3 are filled from a banner entry's index and type keys in
        // Request.parseAdvertisements.
        TaskListActivity.openTask(owner.parent, banner.text1, banner.text3);
    }
}
