package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Gallery choice of the image dialog: picks an existing image (request 1).
 */
final class GalleryButtonListener implements View.OnClickListener {
    private BackPressActivity activity;
    private final MultiDialog dialog;

    GalleryButtonListener(BackPressActivity activity, MultiDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/image");
        activity.startActivityForResult(intent, 1);
        dialog.dismiss();
    }
}
