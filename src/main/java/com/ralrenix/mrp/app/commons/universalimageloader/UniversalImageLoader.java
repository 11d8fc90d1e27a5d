/*
 * Wraps the Universal Image Loader singleton: onCreate configures the library and builds three
 * shared DisplayImageOptions presets, and the static displayImage methods load URLs into
 * ImageViews through it. All state is static, so every caller shares the presets and the loader,
 * and the presets stay null until onCreate has run. displayImage re-runs onCreate through
 * checkLoader whenever the loader is not initialised, which is how it recovers after clear or
 * ImageLoaderCleaner have destroyed the loader. Exceptions in the cache and display methods are
 * caught and not rethrown.
 */
package com.ralrenix.mrp.app.commons.universalimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrenix.mrp.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;

import app.ui.ImageLoadErrorListener;

public class UniversalImageLoader {
	private static Context context;
	/**
	 * The same singleton that initImageLoader initialises through ImageLoader.getInstance().
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	private static SimpleImageLoadingListener imageListener = new ImageLoadErrorListener();
	public static DisplayImageOptions userface_default;
	public static DisplayImageOptions screen_Options;
	public static DisplayImageOptions vertical_product_default;
	
	public void onCreate(Context context) {
		// An instance method writing the static field, so the last context passed applies to all
		// callers.
		this.context = context;
		initImageLoader(context);
		setUserface_default();
		setVertical_product_default();
		setScreenImageOption();
	}

	/**
	 * Thread priority is NORM_PRIORITY - 2, which is 3. Downloads use 10000 ms connect and read
	 * timeouts. The disk cache holds up to 20 MiB (20971520 bytes) with files named by the MD5 of
	 * the URL, and the LRU memory cache holds 2 MiB, keeping only one decoded size per image.
	 */
	@SuppressWarnings("deprecation")
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom.
		final ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.imageDownloader(new BaseImageDownloader(context, 10 * 1000, 10 * 1000)) 
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(20 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
		builder.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(builder.build());
	}

	public static void clear() {
		try {
			// destroy leaves the loader uninitialised, so the next displayImage re-initialises it
			// through checkLoader.
			if (imageLoader.isInited()) {
				imageLoader.clearMemoryCache();
				imageLoader.destroy();
			}

		} catch (Exception e) {
		}
	}

	/**
	 * All three presets use one placeholder for loading, empty URI and failure, cache in memory
	 * and on disk, honour EXIF orientation and decode to RGB_565 at 2 bytes per pixel; the other
	 * two presets also scale down EXACTLY to the target size.
	 */
	private void setUserface_default() {
		userface_default = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.list_profile_default)
				.showImageForEmptyUri(R.drawable.list_profile_default).showImageOnFail(R.drawable.list_profile_default)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	
	private void setVertical_product_default(){
		vertical_product_default = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.vertical_product_default_t1_bg)
		.showImageForEmptyUri(R.drawable.vertical_product_default_t1_bg).showImageOnFail(R.drawable.vertical_product_default_t1_bg)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.build();
	}
	
	private void setScreenImageOption() {
		DisplayImageOptions.Builder screenBuilder = new DisplayImageOptions.Builder();
		screenBuilder.showImageOnLoading(R.drawable.lockscreen);
		screenBuilder.showImageForEmptyUri(R.drawable.lockscreen);
		screenBuilder.showImageOnFail(R.drawable.lockscreen);
		screenBuilder.cacheInMemory(true);
		screenBuilder.cacheOnDisk(true);
		screenBuilder.considerExifParams(true);
		screenBuilder.imageScaleType(ImageScaleType.EXACTLY);
		screenBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		screen_Options = screenBuilder.build();
	}

	private static void checkLoader(Context context) {
		if (imageLoader == null || !imageLoader.isInited()) {
			UniversalImageLoader l = new UniversalImageLoader();
			l.onCreate(context);
		}
	}

	/**
	 * 删除缓存
	 * 
	 * @param imageUrl
	 *            删除的地址
	 */
	public static void deleteCach(String imageUrl) {
		try {
			// The disk cache keys files by URL, so this finds the file a display of imageUrl
			// stored; MemoryCacheUtils then drops every memory-cache entry for that URL, whatever
			// its decoded size.
			File file = imageLoader.getDiskCache().get(imageUrl);
			if (file.exists())
				file.delete();
			MemoryCacheUtils.removeFromCache(imageUrl, imageLoader.getMemoryCache());
		} catch (Exception e) {
		}
	}

	public static void ImageLoaderCleaner(){
		try {
			if (imageLoader.isInited()) {
				// Unlike clear, this also empties the disk cache before destroying the loader.
				imageLoader.clearDiskCache();
				imageLoader.clearMemoryCache();
				imageLoader.destroy();
			}

		} catch (Exception e) {
		}
	}

	public static void displayImage(Context context, String imageURL, ImageView view) {
		// Null options fall back to the library's configured defaults.
		displayImage(context, imageURL, view, null, imageListener);
	}

	public static void displayImage(Context context, String imageURL, ImageView view, DisplayImageOptions options) {
		displayImage(context, imageURL, view, options, imageListener);
	}

	public static void displayImage(Context context, String imageURL, ImageView view, DisplayImageOptions options,
			ImageLoadingListener listener) {
		try {
			checkLoader(context);
			// Cancels any task still bound to this view so an earlier request can't overwrite the
			// new image.
			imageLoader.cancelDisplayTask(view);
			imageLoader.displayImage(imageURL, view, options, listener);
		} catch (Exception e) {
			// Any failure tears the loader down; the next call rebuilds it in checkLoader.
			clear();
		}
	}

}
