package app.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Camera choice of the image dialog: captures a photo into a new snapshot file (request 0).
 */
final class CameraButtonListener implements View.OnClickListener {
    private BackPressActivity activity;
    private final MultiDialog dialog;

    CameraButtonListener(BackPressActivity activity, MultiDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.imageUri = ImageFileUtils.newSnapshotUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 0);
        dialog.dismiss();
    }
}
