package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the images that the camera, the gallery and the crop hand back.
 */
public final class ImageFileUtils {
    private ImageFileUtils() {
    }

    /** The file behind a media-store URI (its DATA column). */
    public static File queryLastImage(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        try {
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        } finally {
            cursor.close();
        }
    }

    /** Copies what the URI holds into a new file in the app's cache directory. */
    public static File copyFromUri(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        copy(context.getContentResolver().openInputStream(uri), file);
        return file;
    }

    /** A new file URI for a snapshot in the app's folder on external storage. */
    public static Uri newSnapshotUri() {
        File dir = new File(Environment.getExternalStorageDirectory(), "PointMe");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, "snap_" + System.currentTimeMillis() + ".jpg"));
    }

    public static void copyFile(File src, File dst) throws IOException {
        copy(new FileInputStream(src), dst);
    }

    private static void copy(InputStream in, File dst) throws IOException {
        OutputStream out = new FileOutputStream(dst);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
