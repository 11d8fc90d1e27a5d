/*
 * Closes the activity that hosts the given MenuFragment whenever the bound view is clicked, ending
 * the whole screen.
 */
package app.ui;

import android.view.View;

final class FinishClickListener5
    implements android.view.View.OnClickListener
{

    private MenuFragment fragment;

    @Override
    public final void onClick(View view)
    {
        fragment.getActivity().finish();
    }

    FinishClickListener5(MenuFragment basicinfofragment)
    {
        fragment = basicinfofragment;
    }
}
