/*
 * Static helpers for an Android payment SDK that check whether the payment service and wallet
 * packages are installed and new enough, and report the device's network type, kernel, locale and
 * screen as a User-Agent string. They also parse Content-Type headers, compare dotted version
 * strings, match verification URLs, and keep a random client key in StoreUtils. APK handling
 * copies a bundled asset to a file, reads its package info, and launches the system installer on
 * it. compareVersion is the shared rule behind every version check.
 */
package com.alipay.android.app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 杂项工具类
 */
public class Utils {
	
	/**
	 * Package name looked up by isExistMsp and isLatestMspVersion.
	 */
	private final static String MSP_PACKAGE_NAME = "com.alipay.android.app";
	
	/**
	 * Package name of the wallet client looked up by isExistClient.
	 */
	private final static String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";

	/**
	 * Lowest payment-service version that isLatestMspVersion accepts.
	 */
	private final static String MSP_VERSION = "5.0.0";
	
	/**
	 * Lowest wallet version that isExistClient accepts; compareVersion parses its last part "0602"
	 * as 602.
	 */
	private final static String ALIPAY_VERSION = "7.0.0.0602";
	
	/**
	 * 检查MSP支付服务是否存在于用户手机上
	 * @param context
	 * @return
	 */
	public static boolean isExistMsp(Context context) {
		PackageInfo info = null;
		try {
			// Only whether the lookup succeeds matters here; the installed version is not checked.
			info = context.getPackageManager().getPackageInfo(MSP_PACKAGE_NAME, PackageManager.GET_META_DATA);
			if (info == null) return false;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		} 
		
		return true;
	}
	
	/**
	 * 检查钱包客户端是否存在于用户手机上且版本不低于要求
	 * @param context
	 * @return
	 */
	public static boolean isExistClient(Context context) {
		PackageInfo info = null;
		try {
			info = context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE_NAME, PackageManager.GET_META_DATA);
			if (info == null) return false;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		} 
		
		return compareVersion(info.versionName, ALIPAY_VERSION) >= 0;
	}

	/**
	 * 是否为最新的MSP版本
	 * @param context
	 * @return
	 */
	public static boolean isLatestMspVersion(Context context) {
		PackageInfo info = null;
		try {
			info = context.getPackageManager().getPackageInfo(MSP_PACKAGE_NAME, PackageManager.GET_META_DATA);
			// An installed version equal to MSP_VERSION counts as latest, because only a negative
			// comparison returns false.
			if (compareVersion(info.versionName, MSP_VERSION) < 0) {
				return false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * 获取当前上网方式
	 * @param context	application context
	 * @return
	 */
	public static NetConnectionType getNetConnectionType(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		
		// Mobile connections are refined by their subtype code through NetConnectionType. Wifi
		// maps straight to WIFI, and any other type or no active network gives NONE.
		if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			return NetConnectionType.getTypeByCode(networkInfo.getSubtype());
		} else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetConnectionType.WIFI;
		}
		
		return NetConnectionType.NONE;
	}
	
	/**
	 * 检测网络是否是2G网络
	 * @return	boolean | value:true - 2G;otherwise - 非2G
	 */
	public static boolean is2G(Context context) {
		NetConnectionType connectionType = getNetConnectionType(context);
		
		// 2G网络类型代码
		switch (connectionType.getCode()) {
		case 1:
		case 2:
		case 4:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * 从响应头中获取contentType的字符集
	 * @param contentType	typically |content-type| HTTP response header
	 * @return
	 */
	public static String getCharset(String contentType) {
		String charsetTag = "charset=";
		
		String charset = null;
		int startOfCharset = -1;
		// The match is case-sensitive and contentType must not be null. With "text/html;
		// charset=utf-8; q=1", the start moves past "charset=" and the text up to the next ';'
		// gives "utf-8". Without that tag the method returns null.
		if ((startOfCharset = contentType.indexOf(charsetTag)) != -1) {
			startOfCharset += charsetTag.length();	//charset结束的位置
			int semicolon = -1;
			if ((semicolon = contentType.indexOf(";", startOfCharset)) != -1) {
				charset = contentType.substring(startOfCharset, semicolon);
			} else {
				// With no later ';', the charset runs to the end of the header. Surrounding spaces
				// are not trimmed.
				charset = contentType.substring(startOfCharset);
			}
		}
		
		return charset;
	}
	
	/**
	 * 从响应头中获取去掉参数后的contentType
	 * @param contentType	typically |content-type| HTTP response header
	 * @return
	 */
	public static String getContentType(String contentType) {
		int semicolon = -1;
		// The test is > 0, so a header starting with ';' is returned whole. "text/html;
		// charset=utf-8" becomes "text/html", with spaces before the ';' kept.
		if ((semicolon = contentType.indexOf(";")) > 0) {
			contentType = contentType.substring(0, semicolon);
		}
		
		return contentType;
	}
	
	/**
	 * chmod ${mod} filename
	 * @param mod
	 * @param filename
	 */
	public static void chmod(String mod, String filename) {
		try {
			String command = "chmod " + mod + " " + filename;
			
			Runtime runtime = Runtime.getRuntime();
			// The command runs asynchronously and its exit status is never read. Only a failure to
			// start it is caught and printed.
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获得clientKey
	 * @param context
	 * @return
	 */
	public static String getClientKey(Context context) {
        String clientKey = StoreUtils.getValue(context, "client_key");
		
		// The key is made once: ten random decimal digits such as "0493817265". It is saved under
		// "client_key" so later calls return the same value, and an empty stored value is
		// replaced.
		if (TextUtils.isEmpty(clientKey)) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < 10; i++) {
				int s = (int)(Math.random() * 10);
				builder.append(s);
			}
			clientKey = builder.toString();
			StoreUtils.putValue(context, "client_key", clientKey);
		}
		
		return clientKey;
	}
	
	@TargetApi(android.os.Build.VERSION_CODES.CUPCAKE)
	public static String getClientId(Context context) {
		// Returns the platform's Secure ANDROID_ID setting as a string.
		return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * 获得Alix的alix_tid
	 * @param context
	 * @return	alix_tid
	 */
	public static String getAlixTid(Context context) {
		// A missing or empty stored alix_tid becomes "", so callers never get null from this
		// method.
		if (Utils.isEmpty4AlixTid(context)) {
			return "";
		}
		return StoreUtils.getValue(context, "alix_tid");
	}
	
	/**
	 * 判断alix_tid是否为空
	 * @param context
	 * @return
	 */
	public static boolean isEmpty4AlixTid(Context context) {
		if (TextUtils.isEmpty(StoreUtils.getValue(context, "alix_tid"))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * 获取User-Agent
	 * @param context
	 * @return
	 */
	public static String getUserAgent(Context context) {
		StringBuilder builder = new StringBuilder();

		// Builds " (Android <release>;Linux <kernel>;<locale>;;<width>*<height>)(sdk android)",
		// with a leading space and an empty field between the two adjacent semicolons.
		builder.append(" (").append(getOsInfo(context)).append(";").
		append(getKernelVersion(context)).append(";").append(getDefaultLocale(context)).
		append(";").append(";").
		append(getScreenResolution(context)).append(")").append("(sdk android)");
		
		return builder.toString();
	}
	
	/**
	 * 获得OS信息, eg. Android 2.1
	 * @param context
	 * @return
	 */
	private static String getOsInfo(Context context) {

		StringBuilder builder = new StringBuilder();
		
		builder.append("Android ");
		builder.append(android.os.Build.VERSION.RELEASE);
		
		return builder.toString();
	}
	
	/**
	 * 获得Linux kernel版本
	 * @param context
	 * @return
	 */
	public static String getKernelVersion(Context context) {
		String formattedKernelVersion = getFormattedKernelVersion();
		
		// The version is cut at the first hyphen and then at the first newline.
		// "2.6.22-omap1\n..." becomes "Linux 2.6.22", and a failed parse gives "Linux
		// Unavailable".
		int hyphenIndex = formattedKernelVersion.indexOf("-");
		if (hyphenIndex != -1)
			formattedKernelVersion = formattedKernelVersion.substring(0, hyphenIndex);
		
		StringBuilder builder = new StringBuilder();
		builder.append("Linux ");
		
		int newlineIndex = formattedKernelVersion.indexOf("\n");
		if (newlineIndex != -1)
			formattedKernelVersion = formattedKernelVersion.substring(0, newlineIndex);
		builder.append(formattedKernelVersion);
		
		return builder.toString();
	}
	
	public static String getFormattedKernelVersion() {
		final String FormattedVersionErrorString = "Unavailable"; //$NON-NLS-1$
		
		String procVersionStr;
		
		try {
			// Only the first line of /proc/version is read, with a 256-character buffer.
			BufferedReader reader = new BufferedReader(new FileReader("/proc/version"), 256);
			try {
				procVersionStr= reader.readLine();
			} finally {
				reader.close();
			}
			
			final String PROC_VERSION_REGEX =
	                "\\w+\\s+" + /* ignore: Linux */
	                "\\w+\\s+" + /* ignore: version */
	                "([^\\s]+)\\s+" + /* group 1: 2.6.22-omap1 */
	                "\\(([^\\s@]+(?:@[^\\s.]+)?)[^)]*\\)\\s+" + /* group 2: (xxxxxx@xxxxx.constant) */
	                "\\((?:[^(]*\\([^)]*\\))?[^)]*\\)\\s+" + /* ignore: (gcc ..) */
	                "([^\\s]+)\\s+" + /* group 3: #26 */
	                "(?:PREEMPT\\s+)?" + /* ignore: PREEMPT (optional) */
	                "(.+)"; /* group 4: date */
			
			Pattern p = Pattern.compile(PROC_VERSION_REGEX);
			Matcher m = p.matcher(procVersionStr);
			
			// The whole line must fit the pattern. On success the result is "group1\ngroup2
			// group3\ngroup4", so getKernelVersion can cut the first line at the newline.
			if (!m.matches()) {
				return FormattedVersionErrorString;
			} else if (m.groupCount() < 4) {
				return FormattedVersionErrorString;
			} else {
				return (new StringBuilder(m.group(1))).append("\n"
						). //$NON-NLS-1$
						append(m.group(2)).append(" "
						). //$NON-NLS-1$
						append(m.group(3)).append("\n"
						). //$NON-NLS-1$
						append(m.group(4)).toString();
			}
		} catch (IOException e) {
			// Read failures return the same "Unavailable" text as a line that does not match.
			return FormattedVersionErrorString;
		}
	}
	
	/**
	 * 获得本地Locale
	 * @param context
	 * @return
	 */
	public static String getDefaultLocale(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		
		// Locale.toString gives forms such as "en_US" or just "en".
		return locale.toString();
	}
	
	/** 
	 * 返回屏幕分辨率
	 * @param context	context引用
	 * @return String 分辨率
	 */
	public static String getScreenResolution(Context context) {
		DisplayMetrics metrics = getDisplayMetrics(context);
		
		StringBuilder builder = new StringBuilder();
		// Width and height come from the default display's current metrics, e.g. "720*1280".
		builder.append(metrics.widthPixels).append("*").append(metrics.heightPixels);
		
		return builder.toString();
	}
	
	/**
	 * 获取DisplayMetrics对象(屏幕物理信息)
	 * @param context
	 * @return
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		
		return metrics;
	}
	
	/**
	 * 把assets里的内容copy到指定目录
	 * @param context
	 * @param assetName
	 * @param filePath
	 */
	public static boolean retrieveApkFromAssets(Context context, String assetName, String filePath) {
		boolean bRet = false;
		
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			is = context.getAssets().open(assetName);
			File file = new File(filePath);
			// If the file already exists, createNewFile leaves it, and the stream opened next
			// truncates it before writing.
			file.createNewFile();
			
			fos = new FileOutputStream(file);
			
			byte[] temp = new byte[1024];
			int i = 0;
			// Copies in 1 KB chunks until read returns -1 at the end of the asset.
			while ((i = is.read(temp)) > 0) {
				fos.write(temp, 0, i);
			}
			
			fos.close();
			is.close();
			
			// Set only after both streams closed without error; any IOException leaves it false
			// after the stack trace is printed.
			bRet = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success too, closing streams that were already closed above; closeQuietly
			// prints any close error instead of throwing.
			closeQuietly(fos);
			closeQuietly(is);
		}
		
		return bRet;
	}
	
	private static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获得指定文件的PackageInfo
	 * @param context
	 * @param apkPath
	 */
	public static PackageInfo getApkInfo(Context context, String apkPath) {
		PackageManager pm = context.getPackageManager();
		// Reads the package info from an APK file that is not installed; the result is returned as
		// given, including null.
		PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
		
		return pkgInfo;
	}

	public static void installApk(Activity context, String apkPath) {
		chmod("644", apkPath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");			
		context.startActivity(intent);
	}
	
	public static int compareVersion(String version1, String version2) {
		List<String> version1Array = new ArrayList<String>();
		List<String> version2Array = new ArrayList<String>();
		version1Array.addAll(Arrays.asList(version1.split("\\.")));
		version2Array.addAll(Arrays.asList(version2.split("\\.")));
		int maxLength = Math.max(version1Array.size(), version2Array.size());
		
		while(version1Array.size() < maxLength) {
			version1Array.add("0");
		}
		while(version2Array.size() < maxLength) {
			version2Array.add("0");
		}
		
		for (int i = 0; i < maxLength; i++) {
			if(Integer.parseInt(version1Array.get(i))
					!= Integer.parseInt(version2Array.get(i))) {
				
				// Returns the difference of the first unequal parts, not just its sign. Comparing
				// "5.2" with "5.0.0" pads to 5.2.0 against 5.0.0 and returns 2.
				return Integer.parseInt(version1Array.get(i)) - Integer.parseInt(version2Array.get(i));
			}
		}
		
		return 0;
	}

	public static boolean isVerifyURL(final String url) {
		// The URL must be http or https, have one run of letters and digits before the fixed
		// domain, and have a '/' after it. A nested subdomain or a URL with no slash after the
		// host does not match. The pattern is compiled on every call.
		final String verifyUrlRegex = "^(http|https)://([a-zA-Z0-9])+\\.alipay\\.com/.*";
		final Pattern pattern = Pattern.compile(verifyUrlRegex);

		final Matcher matcher = pattern.matcher(url);

		return matcher.matches();
	}
}
