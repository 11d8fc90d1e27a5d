package com.pelrito.point;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
