package app.ui;

import com.ralrenix.mrp.R;

/**
 * The profile picture could not be loaded: the default picture is shown.
 */
final class ProfileImageFailure implements Runnable {
	private MyPageActivity activity;

	ProfileImageFailure(MyPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.profileImage.setImageResource(R.drawable.user_profile_l_default);
	}
}
