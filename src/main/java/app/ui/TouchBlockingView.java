/*
 * View whose constructors only delegate to BaseCustomView and whose onTouchEvent returns true for
 * every event.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class TouchBlockingView extends BaseCustomView
{
	public TouchBlockingView(final Context context)
	{
		super(context);
	}

	public TouchBlockingView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TouchBlockingView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	// Consumes every touch event.
	@Override
	public final boolean onTouchEvent(final MotionEvent event)
	{
		// Returning true claims the gesture, so later move and up events come here and are not
		// passed to views behind this one.
		return true;
	}
}
