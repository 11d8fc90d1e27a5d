/*
 * Produces a JPEG copy of an image that is at most 150 KB, working in the background while a
 * LoadingDialog is shown and then invoking a callback. onPreExecute shows the dialog and sets
 * LoadingDialog.showing, doInBackground runs compressImage, and onPostExecute dismisses the
 * dialog, clears the flag and runs the callback. compressImage decodes the source at a growing
 * inSampleSize and rewrites targetPath until the output fits. When the source is already small
 * enough, or a pass throws, targetPath is replaced by sourcePath, so callers should read the
 * public targetPath once the callback runs, not the path they passed in.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressTask extends AsyncTask {
    /**
     * Limit in KB (1024 bytes), applied both to the source size check and to each written output.
     */
    private final int maxSizeKb = 150;
    private LoadingDialog progressDialog;
    private Runnable callback;
    private String sourcePath;
    private FragmentActivity context;
    /**
     * Public because it can change: it is set to sourcePath when no compressed copy is produced.
     */
    public String targetPath;
    /**
     * Decoder divisor for each dimension; starts at 2 and grows by one after every pass whose
     * output is still too large, so each retry decodes a smaller bitmap.
     */
    private int sampleSize = 2;

    @Override
    protected final Object doInBackground(Object... params) {
        return compressImage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The showing flag is cleared whether dismiss succeeds or throws, so a failed dismiss
        // never leaves it set.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }

        long realSize = new File(targetPath).length();
        // Runs on the UI thread after compressImage has finished and settled targetPath; a null
        // callback is allowed.
        if (callback != null) {
            callback.run();
        }
    }

	public ImageCompressTask(FragmentActivity context, String sourcePath, String targetPath, Runnable callback) {
		this.context = context;
		this.callback = callback;
		this.sourcePath = sourcePath;
		this.targetPath = targetPath;
	}

	@Override
	protected final void onPreExecute() {
        try {
            // The flag is raised before the dialog is built and reset if construction or show
            // throws.
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
    }

	private String compressImage() {
        // The size is truncated to whole KB, and the check below is strictly greater, so a 150.9
        // KB source counts as 150 and is used as is.
        int imageLength = (int) (new File(sourcePath).length() / 1024.0);
		if (imageLength > maxSizeKb) {
			// Ends only by a break: when an output is at most maxSizeKb, or when a pass throws.
			while (true) {
                FileOutputStream fos = null;
                File newFile = new File(targetPath);
                try {
                    newFile.createNewFile();
                    fos = new FileOutputStream(targetPath);

                    File file = new File(sourcePath);
                    if (file.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // For example a 4000x3000 source with sampleSize 2 decodes to about
                        // 2000x1500.
                        options.inSampleSize = sampleSize;
                        Bitmap bm = BitmapFactory.decodeFile(file.toString(), options);

                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        // Bounds-only decode of the full file: it fills outWidth and outHeight
                        // without allocating pixels, which is used to branch on landscape versus
                        // portrait.
                        options2.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options2);
                        int outHeight = options2.outHeight;
                        int outWidth = options2.outWidth;

                        Bitmap realBitmap;
                        if(outHeight < outWidth){
                            Matrix matrix = new Matrix();
                            matrix.postRotate(0);
                            realBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                        }else{
                            realBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight());
                        }

                        // Quality stays at 100 on every pass, so the size drops only through a
                        // larger sampleSize.
                        realBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        realBitmap.recycle();
                    }
                } catch (Exception e) {
                    // the source file is used as is when it cannot be compressed.
                    newFile.delete();
                    // Fallback: the partly written target is deleted and the caller gets the
                    // original file path.
                    targetPath = sourcePath;
                    break;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            // ignore exception.
                        }
                    }
                }

                // targetPath was not changed on this path, so this re-reads the file just written.
                newFile = new File(targetPath);
                // The written file is checked. An output still too large
                // is deleted and the next pass decodes smaller.
                long fileKb = newFile.length() / 1024;
                // Example: a 400 KB source writes 220 KB at sampleSize 2, which is deleted and
                // retried at 3; a 120 KB output then ends the loop.
                if (fileKb > maxSizeKb) {
                    newFile.delete();
                    sampleSize ++;
                } else {
                    break;
                }
			}
		} else {
			// Small enough already: no copy is made and targetPath points at the source.
			targetPath = sourcePath;
		}
		// The result is carried by targetPath, not by the return value.
		return null;
	}
}
