/*
 * Sets the icon and content description of an activity's home indicator, choosing the mechanism
 * once in the constructor. The constructor probes the activity by reflection for a public
 * getSupportActionBar method. If it finds one and the SDK is below 14, it keeps an
 * ActionBarDrawableHolder; otherwise, on SDK 11 or later, it keeps what
 * ActionBarHelper.createHolder returns. setUpIndicator repeats the same version tests, so its cast
 * matches what the constructor stored.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class ActionBarHelper2 {

    public Object delegate;
    public Activity activity;
    public boolean hasActionBar;

    public ActionBarHelper2(final Activity activity) {
        this.activity = activity;
        
        try {
            // getMethod sees only public methods, inherited ones included; when none exists, the
            // exception leaves hasActionBar false.
            activity.getClass().getMethod("getSupportActionBar");
            this.hasActionBar = true;
        } catch(NoSuchMethodException e) { 
        	
        }
    
        if (this.hasActionBar && Build.VERSION.SDK_INT < 14) {
            this.delegate = new ActionBarDrawableHolder(this.activity);
        } else if (Build.VERSION.SDK_INT >= 11) {
            this.delegate = ActionBarHelper.createHolder(this.activity);
        }
    }

    public ActionBarHelper2() {
    }

    public final void setUpIndicator(final Drawable drawable, 
    		final int descriptionResourceId) {
        if (this.hasActionBar && Build.VERSION.SDK_INT < 14) {
                ActionBarDrawableHolder holder = (ActionBarDrawableHolder) this.delegate;
                Activity activity = this.activity;

                if (holder.imageView != null) {
                    holder.imageView.setImageDrawable(drawable);

                    // A resource id of 0 means no description, so null is set instead of looking a
                    // string up.
                    String description = (descriptionResourceId == 0) ? null
                            : activity.getString(descriptionResourceId);

                    holder.imageView.setContentDescription(description);
                }
                return;
        }

        if (Build.VERSION.SDK_INT < 11) {
                return;
        }

        ActionBarHelper.setHomeIndicator(this.delegate, this.activity,
                        drawable, descriptionResourceId);
    }
}
