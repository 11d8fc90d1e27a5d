package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Holder of an activity and a title, both starting null.
 */
public final class FragmentActivityContext {
	
	public FragmentActivity activity = null;
	public String title = null;

	private String subtitle = null;
}
