package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class FailureCallback3
    implements Runnable
{

    FailureCallback3(ParentActivity input)
    {
        fragment = input;
    }

    /**
     * Shows loadTask.message from the given activity, attached to ParentActivity.getInstance().
     */
    public final void run()
    {
        ShowPopUp.show(ParentActivity.getInstance(), fragment.loadTask.message, 0);
    }

    private ParentActivity fragment;
}
