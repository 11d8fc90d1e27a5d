/*
 * Keeps one process-wide list of open activities, reached through InstanceHolder.instance.
 * Activities add themselves to it when created and remove themselves when destroyed, and finishAll
 * closes every listed activity and then drops the list.
 */
package app.ui;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityManager
{
	public ArrayList<Activity> activities = null;
	public static final class InstanceHolder { public static ActivityManager instance = new ActivityManager(); }
	private ActivityManager()
	{ activities = new ArrayList<Activity>(); }
	
	public final void finishAll()
	{
		if (activities == null) return;
		
		for (final Activity a : activities) a.finish();		
		
		activities.clear();
		// The list becomes null here, so any code that adds to it afterwards must create a new
		// list first, as DeliveryActivity.onCreate does.
		activities = null;
	}
	
	public final void removeActivity(final Activity currentActivity)
	{
		if (activities == null || activities.isEmpty()) return;
		
		// After each removal the method calls itself and scans again from index 0, so every copy
		// of currentActivity is removed, not only the first.
		for (int i = 0; i < activities.size(); i++)
			if (activities.get(i).equals(currentActivity)) { activities.remove(i); removeActivity(currentActivity); }
	}
}
