/*
 * Moves the typing mission from its start state to its input state: it hides the start button,
 * shows the confirm button and the input field, then cancels and restarts the owner's timer.
 */
package app.ui;

import android.view.View;

final class CountdownToggleListener implements View.OnClickListener
{
	private TypingMissionActivity owner;
	CountdownToggleListener( TypingMissionActivity activity_ ) { this.owner = activity_; }
	public final void onClick(View v)
	{
		owner.startButton.setVisibility(View.GONE);
		owner.confirmButton.setVisibility(View.VISIBLE);
		owner.typingInput.setVisibility(View.VISIBLE);
		owner.timer.cancel(); // restart the countdown
		owner.timer.start();
	}
}
