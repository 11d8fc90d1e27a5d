/*
 * Scans the results of the helper's loadTask and, for the first SnapshotInfo whose status equals
 * "A", starts a FetchTask for that entry's index. The task is stored in the helper's photoCallback
 * before it runs, because LoadCompleteRunnable later reads the result from there. IdleRunnable2 is
 * the task's other callback.
 */
package app.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

final class ItemLoadRunnable implements Runnable {
    private PhotoHelper helper = null;
    private ArrayList<SnapshotInfo> results = null;

    ItemLoadRunnable(PhotoHelper photoHelper) {
        this.helper = photoHelper;
    }

    public final void run() {
        try {
            this.results = this.helper.loadTask.results;
            Iterator it = this.results.iterator();
            while (it.hasNext()) {
                SnapshotInfo apiResult = (SnapshotInfo) it.next();
                // A null status throws here, and the catch below ends the scan.
                if (apiResult.status.equals("A")) {
                    PhotoHelper photoHelper = this.helper;
                    String str = apiResult.index;
                    Activity activity = this.helper.activity;
                    LoadCompleteRunnable loadCompleteRunnable = new LoadCompleteRunnable(this.helper);
                    IdleRunnable2 idleRunnable2 = new IdleRunnable2(this.helper);
                    FetchTask fetchTask = new FetchTask(activity, str, loadCompleteRunnable, idleRunnable2);
                    photoHelper.photoCallback = fetchTask;
                    this.helper.photoCallback.execute(new Void[0]);
                    // Returning here means at most one fetch starts; later "A" entries are
                    // skipped.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
