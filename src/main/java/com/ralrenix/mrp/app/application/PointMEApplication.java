/*
 * Sets up process-wide services when the app process starts. It places a crash handler in front of
 * the previous default handler and publishes itself as a static instance. It then starts the Baidu
 * map manager, initialises the shared image loader and writes "isSetPoint" as true into the
 * "tentcent_point" preferences. The map manager's permission callback reports back into
 * m_bKeyRight through getInstance(), so the static instance has to exist before the manager is
 * started.
 */
package com.ralrenix.mrp.app.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class PointMEApplication extends FrontiaApplication {

	/**
	 * Handler that was installed before ours; CrashHandler forwards every uncaught exception to it
	 * so the platform's normal crash handling still runs.
	 */
	private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;
	private static PointMEApplication mInstance = null;
	/**
	 * Result of the map key check; starts true and is overwritten by MapGeneralListener each time
	 * a permission state arrives.
	 */
	public boolean m_bKeyRight = true;
	public static BMapManager mBMapManager = null;

	@Override
	public void onCreate() {
		// 获取系统UncaughtException处理器
		mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为系统默认的UncaughtException处理器
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
		super.onCreate();
		// 程序创建时对应的初始化操作
		mInstance = this;
		// Runs after mInstance is assigned so the permission callback can reach getInstance().
		initEngineManager(this);
		UniversalImageLoader l = new UniversalImageLoader();
		l.onCreate(getApplicationContext());

		// 设置为打开
		SharedPreferences preferences = getSharedPreferences(
				"tentcent_point", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();// 获取编辑器
		editor.putBoolean("isSetPoint", true);
		// commit writes synchronously, so the flag is stored before onCreate returns.
		editor.commit();// 提交修改

	}

	public static BMapManager getMapManager() {
		return mBMapManager;
	}

	public void initEngineManager(Context context) {
		// The manager is created once per process, but init runs on every call with a new
		// listener.
		if (mBMapManager == null) {
			mBMapManager = new BMapManager(context);
		}

		mBMapManager.init(new MapGeneralListener());
	}

	public static final class MapGeneralListener implements MKGeneralListener {

		@Override
		public final void onGetNetworkState(final int iError) {}

		/**
		 * A zero code sets m_bKeyRight true; any other code sets it false.
		 */
		@Override
		public final void onGetPermissionState(final int iError) {
			// 非零值表示key验证未通过
			if (iError != 0)
				getInstance().m_bKeyRight = false;
			else
				getInstance().m_bKeyRight = true;
		}
	}

	// 单例模式中获取唯一的PointMEApplication实例
	public static PointMEApplication getInstance() {
		return mInstance;
	}

	/**
	 * 自定义应用程序异常捕获类,用户没有捕获的异常将由该类捕获并处理
	 */
	final class CrashHandler implements Thread.UncaughtExceptionHandler {

		// 外部的PointMEApplication对象
		private PointMEApplication application = PointMEApplication.this;

		/**
		 * Turns the throwable into a string, then passes the same thread and throwable to the
		 * previously installed handler.
		 */
		@Override
		public final void uncaughtException(Thread thread, Throwable throwable) {
			// 将错误堆栈转成字符串
			application.getStackTrace(throwable);

			// 交给系统原来的异常处理器处理
			application.mUncaughtExceptionHandler.uncaughtException(thread, throwable);
		}

	}

	/**
	 * 获取错误的信息
	 */
	private String getStackTrace(Throwable throwable) {
		Writer writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		// Prints the throwable and then each of its causes in turn into the same buffer, stopping
		// when getCause returns null.
		Throwable cause = throwable;
		while (cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		String result = writer.toString();
		pw.close();
		return result;

	}
}
