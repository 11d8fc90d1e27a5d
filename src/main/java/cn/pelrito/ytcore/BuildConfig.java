package cn.pelrito.ytcore;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
