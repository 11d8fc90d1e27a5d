/*
 * Runs a timed typing mission for the ProductItem passed as "MISSION_PROBLEM". It shows the
 * mission's name, question and points, and draws a CircleProgressView set to full. The start,
 * confirm, typing and result controls are handed to listener classes that each receive this
 * activity. Those listeners and onBackPressed share the package fields answered, finished and
 * timedOut, together with timer and correctCount. onBackPressed uses finished and answered to
 * decide whether to leave at once or ask first.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

import java.util.ArrayList;

public class TypingMissionActivity extends FragmentActivity{
	private static TypingMissionActivity instance = null;
	
	ProductItem mission;
	BidCountdownTimer timer;
	private int minutes;
	private int secondMillis;
	int correctCount;
	/**
	 * 1 * 60 * 1000 = 60,000, used as both the circle's progress and its maximum.
	 */
	private final int timeLimit = 1 * 60 * 1000;
	boolean answered = false;
	boolean finished = false;
	boolean timedOut = false;
	
	LinearLayout problemLayout;
	EditText typingInput;
	TextView timeView;
	private TextView pointView;

	Button startButton;
	Button confirmButton;
	
	LinearLayout answerLayout;

	TextView checkQuestionView;
	
	FrameLayout completeLayout;
	
	private Button moveListButton;
	private Button moveMainButton;
	
	private TextView nameView;
	private TextView questionView;
	private FrameLayout circleLayout;
	CircleProgressView circleView;

	public static TypingMissionActivity getInstance() {
		return instance;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 忽略配置变化
		
	}

	public TypingMissionActivity() {
		secondMillis = 1000;
		minutes = 60;
		correctCount = 0;
		// The timer is built in the constructor, before onCreate, from minutes * secondMillis = 60
		// * 1000 = 60,000, with 10 as its third argument. Changing minutes later in onCreate does
		// not alter it.
		timer = new BidCountdownTimer(this, minutes * secondMillis, 10);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager stack = ActivityManager.InstanceHolder.instance;
		if (stack.activities == null) {
			stack.activities = new ArrayList<>();
		}
		stack.activities.add(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		instance = this;
		setContentView(R.layout.advertising_typing_main);
		ErrorMessages.Tracker.track(instance);

		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(getResources().getString(R.string.mission_header));
		ImageView btn = (ImageView) findViewById(R.id.header_btn);
		btn.setOnClickListener(new BackButtonListener2(this));

		// The extras must exist and hold this entry; otherwise mission is null and the first use
		// of it, mission.name, throws.
		mission = this.getIntent().getExtras().getParcelable("MISSION_PROBLEM");

		nameView = (TextView)findViewById(R.id.typing_name);

		circleLayout = (FrameLayout) findViewById(R.id.circle_layout);


		timeView = (TextView) findViewById(R.id.time);
		questionView = (TextView) findViewById(R.id.question);
		typingInput = (EditText) findViewById(R.id.input_typing);
		problemLayout = (LinearLayout) findViewById(R.id.problemlayout);
		startButton = (Button) findViewById(R.id.start_btn);

		confirmButton = (Button) findViewById(R.id.confirm_btn);
		answerLayout = (LinearLayout) findViewById(R.id.answerlayout);
		checkQuestionView = (TextView) findViewById(R.id.checkquestion);
		pointView = (TextView) findViewById(R.id.typing_point);

		completeLayout = (FrameLayout) findViewById(R.id.complete_layout);
		moveListButton = (Button) findViewById(R.id.move_list);
		moveMainButton = (Button) findViewById(R.id.move_main);

		nameView.setText(mission.name);
		questionView.setText("Q. " + mission.description);
		
		// The point label comes from mission.thumbnailUrl, passed through formatThousandsText.
		pointView.setText("[累计积分 : " + DateFormatter.formatThousandsText(mission.thumbnailUrl) + " Point]");
		circleView = new CircleProgressView(instance);
		circleLayout.addView(circleView);

		circleView.clearAnimation();
		// Setting progress equal to max draws a full circle before the countdown starts, and
		// invalidate forces that redraw.
		circleView.progress = this.timeLimit;
		circleView.max = this.timeLimit;
		circleView.invalidate();

		startButton.setOnClickListener(new CountdownToggleListener(this));

		typingInput.addTextChangedListener(new ByteLimitWatcher(this));

		confirmButton.setOnClickListener(new ReviseConfirmClickListener(this));

		// This replaces the "Q. "-prefixed text set above, so the plain description is what
		// appears.
		questionView.setText(mission.description);
		// A missing or non-numeric origin keeps minutes at 60 and shows "-60:00"; for example,
		// origin "3" shows "-03:00".
		try {
			minutes = Integer.parseInt(mission.origin);
		} catch(Exception e) { }
		timeView.setText("-" + String.format("%02d", minutes) + ":00");
		
		moveListButton.setOnClickListener(new MoveToListResultClickListener(this));
		moveMainButton.setOnClickListener(new MoveToMainResultClickListener(this));
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {

		// Once finished, back leaves at once and reports RESULT_OK only if answered. Otherwise a
		// two-button dialog appears, with its buttons handled by DialogCloseListener and
		// DialogDismissListener7.
		if(finished){
			if(answered)
				setResult(RESULT_OK);
			super.onBackPressed();
			return;
		}
		MultiDialog dialog = new MultiDialog(instance, ButtonType.Button_Two);
		dialog.setTitle(getString(R.string.dialog_header));
		dialog.setMessage(getString(R.string.mission_message_cancle_typing));
		dialog.setOneButton(new DialogCloseListener(this, dialog));
		dialog.setTwoButton(new DialogDismissListener7(this, dialog));
		dialog.show();
	}

}
