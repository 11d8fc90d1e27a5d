package app.ui;

import android.app.Activity;
import android.widget.TextView;

import java.io.File;

/**
 * The user's default delivery address (shareInfo, null without one). It is read from the local
 * delivery_Table; when that holds none, the address list (DELIVLST) is loaded and the default one
 * (status "A") is fetched (DELIVDT) and stored there. Given three views, it shows the name, the
 * address and the phone number in them.
 */
public final class PhotoHelper {
	Activity activity;
	SnapshotInfo shareInfo;
	NoticeFetchTask loadTask;
	FetchTask photoCallback;
	private TextView nameView;
	private TextView addressView;
	private TextView cellView;

	public PhotoHelper(Activity activity) {
		this(activity, null, null, null);
	}

	public PhotoHelper(Activity activity, TextView nameView, TextView addressView, TextView cellView) {
		this.activity = activity;
		this.nameView = nameView;
		this.addressView = addressView;
		this.cellView = cellView;
		if (DeliveryAdapter.PayHolder.hasUnprocessed(activity)) {
			this.shareInfo = DeliveryAdapter.PayHolder.loadActive(activity);
			showInfo();
		} else {
			this.loadTask = new NoticeFetchTask(activity, new ItemLoadRunnable(this), new NoOpRunnable5(this));
			this.loadTask.execute();
		}
	}

	final void showInfo() {
		if (nameView == null || shareInfo == null) {
			return;
		}
		nameView.setText(shareInfo.name);
		addressView.setText(shareInfo.seoung + " " + shareInfo.si + " " + shareInfo.gun + " " + shareInfo.addrDetail);
		cellView.setText(shareInfo.phone);
	}

	/** Deletes a file, or a directory with all it holds. */
	public static void deleteRecursive(String path) {
		File file = new File(path);
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursive(child.getAbsolutePath());
			}
		}
		file.delete();
	}
}
