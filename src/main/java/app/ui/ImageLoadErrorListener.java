/*
 * Image-loading listener that ignores start and completion and, on any failure, asks for garbage
 * collection and clears the shared image loader.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class ImageLoadErrorListener extends SimpleImageLoadingListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {}

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The switch has only a default branch, so every failure type gets the same recovery.
        switch (failReason.getType()) {
            default :
                // System.gc is only a request; clearing the loader is what actually releases its
                // cached images.
                System.gc();
                UniversalImageLoader.clear();
                break;
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}
}
