/*
 * Drives the typing mission's countdown display, updating the time text and the circular progress
 * view every 10 ms, and submits through the confirm button when time runs out.
 */
package app.ui;

import android.os.CountDownTimer;

final class BidCountdownTimer extends CountDownTimer
{
	private TypingMissionActivity holder;
	
	BidCountdownTimer(final TypingMissionActivity h, final long millisToTick, final long interval)
	{
		// The tick interval passed to the superclass is fixed at 10 ms.
		super(millisToTick, 10);
		holder = h;
	}

	@Override
	public final void onTick(final long millis)
	{
		if (holder.timeView != null)
		{
			// remaining time shown as seconds:hundredths
			int seconds = (int) (millis / 10);
			// For example, millis 12345 gives 1234 hundredths, so now is 12 and ms is 34, which is
			// shown as "-12:34".
			int now = seconds / 100;
			int ms = seconds % 100;
			String timeString = "-" + String.format("%02d", now) + ":" + String.format("%02d", ms);
			holder.timeView.setText(timeString);
			
			holder.circleView.progress = (int) millis;
			// The progress circle uses a fixed scale of 60000 ms.
			holder.circleView.max = 60000;
			holder.circleView.invalidate();
			++holder.correctCount;
		}
	}

	@Override
	public final void onFinish()
	{
		holder.timeView.setText("00:00");
		holder.circleView.progress = 0;
		holder.circleView.max = 60000;
		holder.circleView.invalidate();
		holder.timer.cancel();
		// timedOut is set before the click, so the confirm handler can tell a timeout apart from a
		// tap by the user.
		holder.timedOut = true;
		holder.confirmButton.performClick();
	}
}
