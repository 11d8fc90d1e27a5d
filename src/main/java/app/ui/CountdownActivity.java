package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

import java.util.ArrayList;

/**
 * The OX quiz of a mission. Extras MISSION_PROBLEM (ProductItem) and MISSION_PROBLEM_OX (ImageItem
 * list: url the question, caption its answer "O" or "X"). Each question has its own timer; O or X
 * answers it once. A wrong answer or a timeout ends the quiz; all right sends MISIONCHK, and its
 * answer shows the success text or the task's message.
 */
public class CountdownActivity extends FragmentActivity {
    private static CountdownActivity instance;
    ProductItem mission;
    private ArrayList<ImageItem> questions;
    private int current;
    boolean isActive = false;
    boolean finished = false;
    boolean answered = false;
    /** A question lasts tickInterval * 10 ms. */
    int tickInterval = 1000;
    TimerCountdown countDownTimer;
    private MissionCheckTask checkTask;
    CircleProgressView circleView;
    TextView timeText;
    private TextView questionText;
    private TextView resultText;
    ImageView choiceImage;
    View yesButton, noButton, nextLayout, resultLayout, problemLayout;
    private Button nextButton;

    public static CountdownActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager stack = ActivityManager.InstanceHolder.instance;
        if (stack.activities == null) {
            stack.activities = new ArrayList<>();
        }
        stack.activities.add(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = this;
        setContentView(R.layout.advertising_ox_main);
        ErrorMessages.Tracker.track(instance);
        ((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.mission_header));
        findViewById(R.id.header_btn).setOnClickListener(new BackClickListener2(this));

        mission = getIntent().getExtras().getParcelable("MISSION_PROBLEM");
        questions = getIntent().getExtras().getParcelableArrayList("MISSION_PROBLEM_OX");
        ((TextView) findViewById(R.id.ox_name)).setText(mission.name);
        ((TextView) findViewById(R.id.ox_point)).setText("[累计积分 : " + DateFormatter.formatThousandsText(mission.thumbnailUrl) + " Point]");
        timeText = (TextView) findViewById(R.id.time);
        questionText = (TextView) findViewById(R.id.question);
        choiceImage = (ImageView) findViewById(R.id.choice_img);
        yesButton = findViewById(R.id.yes_btn);
        noButton = findViewById(R.id.no_btn);
        nextLayout = findViewById(R.id.next_layout);
        nextButton = (Button) findViewById(R.id.next_btn);
        problemLayout = findViewById(R.id.problemlayout);
        resultLayout = findViewById(R.id.resultlayout);
        resultText = (TextView) findViewById(R.id.result_text);
        circleView = new CircleProgressView(instance);
        ((FrameLayout) findViewById(R.id.circle_layout)).addView(circleView);

        yesButton.setOnClickListener(new OxImageClickListener(this));
        noButton.setOnClickListener(new OxAnswerClickListener(this));
        // MoveToMainClickListener2 sends MOVE 305 (back to the list), FinishClickListener2 300.
        findViewById(R.id.move_list).setOnClickListener(new MoveToMainClickListener2(this));
        findViewById(R.id.move_main).setOnClickListener(new FinishClickListener2(this));
        showQuestion(0);
        isActive = true;
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    /** Shows question i and starts its timer. */
    final void showQuestion(int i) {
        current = i;
        questionText.setText("Q" + (i + 1) + ". " + questions.get(i).url);
        choiceImage.setImageDrawable(null);
        yesButton.setClickable(true);
        noButton.setClickable(true);
        countDownTimer = new TimerCountdown(this, tickInterval * 10, tickInterval);
        countDownTimer.start();
    }

    /** o: the user answered O. Right goes on to the next question, or sends the result after the last. */
    final void onOxSolved(boolean o) {
        countDownTimer.cancel();
        if (!(o ? "O" : "X").equalsIgnoreCase(questions.get(current).caption)) {
            problemLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            showFailResult();
        } else if (current + 1 < questions.size()) {
            nextButton.setOnClickListener(new HideAndSelectListener(this, current + 1));
            nextLayout.setVisibility(View.VISIBLE);
        } else {
            finished = true;
            problemLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            checkTask = new MissionCheckTask(instance, mission.title, mission.productId, true, mission.thumbnailUrl, "",
                    new ReloadRunnable(this), new Runnable() {
                        @Override
                        public void run() {
                            ShowPopUp.show(instance, checkTask.message, 0);
                        }
                    });
            checkTask.execute();
        }
    }

    final void showFailResult() {
        finished = true;
        isActive = false;
        resultText.setText(getString(R.string.mission_message_ox_fail));
    }

    /** The result went through: back now returns RESULT_OK, so the detail reloads. */
    final void loadData() {
        answered = true;
        resultText.setText(getString(R.string.mission_message_ox_success));
    }

    @Override
    public void onBackPressed() {
        if (finished) {
            if (answered) {
                setResult(RESULT_OK);
            }
            super.onBackPressed();
            return;
        }
        MultiDialog dialog = new MultiDialog(instance, ButtonType.Button_Two);
        dialog.setTitle(getString(R.string.dialog_header));
        dialog.setMessage(getString(R.string.mission_message_cancle_ox));
        dialog.setOneButton(new DismissAndFinishClickListener(this, dialog));
        dialog.setTwoButton(new DismissDialogListener(this, dialog));
        dialog.show();
    }
}
