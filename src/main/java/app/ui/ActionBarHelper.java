/*
 * Sets the action bar's home-as-up indicator and its content description. It prefers ActionBar
 * methods looked up by reflection. When that lookup fails, it writes the drawable straight into an
 * ImageView found next to the home view. createHolder builds an ActionBarHolder once per activity,
 * and that holder must be passed back as the Object argument to setHomeIndicator and
 * setContentDescription, which cast it. getHomeIndicator reads the theme's homeAsUpIndicator
 * drawable, and enableHomeAsUp turns on the up affordance when an action bar exists.
 */
package app.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Method;

public final class ActionBarHelper {
    public static void setHomeIndicator(Object holder, Activity activity, Drawable icon, int contentDescResId) {
        ActionBarHolder state = (ActionBarHolder) holder;
        // The reflective path is chosen whenever the indicator method was found. Any exception
        // from the two invoke calls is discarded, including one caused by a null action bar or a
        // null contentDescMethod, so the caller never sees a failure.
        if (state.homeIndicatorMethod != null) {
            try {
                ActionBar actionBar = activity.getActionBar();
                state.homeIndicatorMethod.invoke(actionBar, icon);
                state.contentDescMethod.invoke(actionBar, contentDescResId);
            } catch (Throwable t) {
            }
        } else if (state.fallbackImage != null) {
            // The fallback path only swaps the image; no content description is set here.
            state.fallbackImage.setImageDrawable(icon);
        }
    }

    /**
     * This one-element attribute array makes obtainStyledAttributes return a single slot, which
     * getHomeIndicator reads at index 0.
     */
    private static final int[] homeAsUpAttrs = {android.R.attr.homeAsUpIndicator};

    public static void setContentDescription(Object holder, Activity activity, int contentDescResId) {
        ActionBarHolder state = (ActionBarHolder) holder;
        // The guard tests homeIndicatorMethod, so on the fallback path this method does nothing at
        // all.
        if (state.homeIndicatorMethod != null) {
            try {
                ActionBar actionBar = activity.getActionBar();
                state.contentDescMethod.invoke(actionBar, contentDescResId);
            } catch (Throwable t) {
            }
        }
    }

    public static Drawable getHomeIndicator(Activity activity) {
        final TypedArray a = activity.obtainStyledAttributes(homeAsUpAttrs);
        // getDrawable returns null when the theme does not define the attribute, so callers must
        // handle a null indicator.
        final Drawable result = a.getDrawable(0);
        // The TypedArray must not be used after recycle. The drawable already read stays valid.
        a.recycle();
        return result;
    }

    public static ActionBarHolder createHolder(Activity activity) {
        return new ActionBarHolder(activity);
    }

    public static void enableHomeAsUp(Activity activity) {
        final ActionBar actionBar = activity.getActionBar();
        // getActionBar returns null when the window has no action bar, for example after
        // FEATURE_NO_TITLE, so the call is skipped rather than crashing.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * After construction, either the reflective methods are set or only fallbackImage is set. If
     * the fallback search fails, every field stays null and both setters become no-ops.
     */
    static final class ActionBarHolder {
        public Method homeIndicatorMethod;
        public Method contentDescMethod;
        public ImageView fallbackImage;

        ActionBarHolder(Activity activity) {
            try {
                homeIndicatorMethod = ActionBar.class.getDeclaredMethod("setHomeAsUpIndicator",
                        Drawable.class);
                contentDescMethod = ActionBar.class.getDeclaredMethod("setHomeActionContentDescription",
                        Integer.TYPE);
            } catch (Throwable t) {
                // Failed to find API: fall back to manual
                final View home = activity.findViewById(android.R.id.home);
                if (home == null) {
                    return;
                }
                final ViewGroup parent = (ViewGroup) home.getParent();
                final int childCount = parent.getChildCount();
                // The search handles exactly two siblings, the home view and the up indicator. Any
                // other layout is left alone.
                if (childCount != 2) {
                    return;
                }
                final View first = parent.getChildAt(0);
                final View second = parent.getChildAt(1);
                // For children [up, home], first has a different id from home, so up = first. For
                // [home, up], up = second.
                final View up = first.getId() == android.R.id.home ? second : first;
                // If the sibling is not an ImageView, fallbackImage stays null.
                if (up instanceof ImageView) {
                    fallbackImage = (ImageView) up;
                }
            }
        }
    }
}
