/*
 * Error-display runnable for a TaskListActivity whose loadTask has failed.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class FailureCallback3
    implements Runnable
{

    FailureCallback3(TaskListActivity input)
    {
        fragment = input;
    }

    /**
     * Shows loadTask.description from the given activity, attached to TaskListActivity.getInstance().
     */
    public final void run()
    {
        // loadTask.description is read only when run executes, not when this object is built, so
        // the popup shows whatever text the task holds at that moment.
        ShowPopUp.show(TaskListActivity.getInstance(), fragment.loadTask.description, 0);
    }

    private TaskListActivity fragment;
}
