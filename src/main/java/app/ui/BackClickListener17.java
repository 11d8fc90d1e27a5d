/*
 * Sends header back clicks to ServiceActivity.onBackPressed, which sets result -1 before the
 * default back handling.
 */
package app.ui;

import android.view.View;

final class BackClickListener17
    implements android.view.View.OnClickListener
{

    BackClickListener17(ServiceActivity serviceactivity)
    {
        super();
        owner = serviceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        owner.onBackPressed();
    }
    private ServiceActivity owner;
}
