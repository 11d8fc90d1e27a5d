/*
 * Shows one mission question with its answer choices and controls how the screen is left. onCreate
 * registers the activity with ActivityManager, reads the mission item and the choice names from
 * the launching intent, and inflates one row per choice, each wired to a TabSelectClickListener
 * that carries its index. The complete button starts disabled and is handled by BidClickListener,
 * while the list and main buttons return a MOVE result. Back press is held behind a cancel dialog
 * until backAllowed is set, and resultSet decides whether RESULT_OK is reported on the way out.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

import java.util.ArrayList;

public class MissionVoteActivity extends FragmentActivity {

	/**
	 * The most recently created instance, set in onCreate and returned by getInstance; the cancel
	 * dialog uses it as its context.
	 */
	private static MissionVoteActivity instance;

	boolean backAllowed = false; // 목록으로 back 할시 팝업을 띄우기 위한 변수 (정상적인 결과정송이 아니면 back
									// 못하게 함)
	boolean resultSet = false; // 결과가 보내졌을 경우 처리 (false 일 경우 결과 안보내고 돌려보내려는 시도)

	// 배열형태의 확장물들 선언
	int exampleCount; // 선택지 수
	private String[] exampleNames; // 선택지 이름

	int pointValue = 0;
	Button completeButton;

	ProductItem mission;
	private Button moveListButton;
	private Button moveMainButton;
	LinearLayout quickMoveLayout;
	RelativeLayout completeLayout;
	/**
	 * Indexed the same way as exampleNames and filled by setupExamples.
	 */
	RelativeLayout[] answerLayouts;

	// 객체형태의 확장물들 선언
	private RelativeLayout[] exampleLayouts;
	private TextView[] exampleTexts;
	TextView votePointText;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared activity list is created lazily, so the first activity to register makes it.
		ActivityManager manager = ActivityManager.InstanceHolder.instance;
		if (manager.activities == null) {
			manager.activities = new ArrayList<>();
		}
		manager.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 액티비티 설정
		instance = this;
		setContentView(R.layout.advertising_vote_main);
		ErrorMessages.Tracker.track(MissionVoteActivity.instance);

		// 해더 텍스트 및 버튼 추가
		((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.mission_header));
		((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new HeaderBackClickListener2(this));

		// 선택된 컨텐츠 값 추출
		this.mission = getIntent().getExtras().getParcelable("MISSION_PROBLEM");
		// Both extras are required; setupExamples reads exampleNames.length, so a missing array
		// makes onCreate fail.
		this.exampleNames = getIntent().getExtras().getStringArray("MISSION_PROBLEM_EXAMPLE");

		// 탭설정
		((TextView) findViewById(R.id.vote_name)).setText(this.mission.name);
		((TextView) findViewById(R.id.vote_question)).setText("Q. " + this.mission.description);
		this.votePointText = (TextView) findViewById(R.id.vote_point);
		// The mission's thumbnailUrl field is shown as the point figure after passing through
		// formatThousandsText.
		this.votePointText.setText("[积分点数 : " + DateFormatter.formatThousandsText(this.mission.thumbnailUrl) + " Point]");
		this.completeLayout = (RelativeLayout) findViewById(R.id.item_complete);
		this.completeButton = (Button) findViewById(R.id.vote_complete_btn);
		this.quickMoveLayout = (LinearLayout) findViewById(R.id.quickmove);
		this.moveListButton = (Button) findViewById(R.id.move_list);
		this.moveMainButton = (Button) findViewById(R.id.move_main);

		// 선택지 설정
		setupExamples();
		// 버튼 설정
		this.completeButton.setEnabled(false);
		this.completeButton.setOnClickListener(new BidClickListener(this));
		this.moveListButton.setOnClickListener(new MoveToListResultClickListener(this));
		this.moveMainButton.setOnClickListener(new MoveToMainResultClickListener(this));
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
	}

	/**
	 * 선택지 설정 (미션 상품에 따른 변동사항)
	 */
	private void setupExamples() {
		// 물품 객수 초기화 설정
		this.exampleCount = this.exampleNames.length;
		// All three arrays are sized by exampleCount, so index i names the same choice in each; an
		// empty name array yields no rows.
		this.exampleLayouts = new RelativeLayout[this.exampleCount];
		this.exampleTexts = new TextView[this.exampleCount];
		this.answerLayouts = new RelativeLayout[this.exampleCount];
		LinearLayout examplesLayout = (LinearLayout) findViewById(R.id.example_layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int i = 0;
		while (i < this.exampleCount) {
			this.exampleLayouts[i] = (RelativeLayout) inflater.inflate(R.layout.advertising_vote_anser, examplesLayout, false);
			examplesLayout.addView(this.exampleLayouts[i]);

			ViewGroup example = this.exampleLayouts[i];

			this.answerLayouts[i] = (RelativeLayout) example.findViewById(R.id.answer_layout);
			this.exampleTexts[i] = (TextView) example.findViewById(R.id.example);
			this.answerLayouts[i].setOnClickListener(new TabSelectClickListener(this, i)); // 마지막은 몇번째 탭이냐
			// Labels are numbered from 1, so a third name "Blue" shows as "3.Blue".
			this.exampleTexts[i].setText(Integer.toString(i + 1) + "." + this.exampleNames[i]); // 선택지
			i++;
		}
	}

	@Override
	public void onBackPressed() {
		// When backAllowed is true the screen closes at once and reports RESULT_OK only if
		// resultSet is also true; otherwise a two-button dialog asks first, with
		// DismissFinishClickListener on the first button and DialogCancelClickListener on the
		// second.
		if (this.backAllowed) {
			if (this.resultSet) {
				setResult(Activity.RESULT_OK);
			}
			super.onBackPressed();
		} else {
			MultiDialog cancel = new MultiDialog(MissionVoteActivity.instance, ButtonType.Button_Two);
			cancel.setTitle(getString(R.string.dialog_header));
			cancel.setMessage(getString(R.string.mission_message_cancle_vote));
			cancel.setOneButton(new DismissFinishClickListener(this, cancel));
			cancel.setTwoButton(new DialogCancelClickListener(this, cancel));
			cancel.show();
		}
	}

	/**
	 * Scrolls the R.id.scroll view all the way to its end.
	 */
	final void scrollToBottom() {
		((ScrollView) findViewById(R.id.scroll)).fullScroll(View.FOCUS_DOWN);
	}

	/**
	 * Returns null before any onCreate has run, and the latest instance after that.
	 */
	public static MissionVoteActivity getInstance() {
		return instance;
	}
}
