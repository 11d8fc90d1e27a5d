package app.ui;

import android.os.CountDownTimer;
import android.view.View;

/**
 * 카운트 다운 타이머 클래스
 */
final class TimerCountdown extends CountDownTimer {
	/**
	 * 소유자 액티비티
	 */
	private CountdownActivity owner;

	/**
	 * 카운트 다운 타이머를 생성한다. 틱 간격은 countDownInterval과 무관하게 10ms로 고정된다.
	 */
	TimerCountdown(CountdownActivity owner, long millisInFuture,
			long countDownInterval) {
		// The tick interval is fixed at 10 ms. countDownInterval is accepted but never passed on.
		super(millisInFuture, 10);
		this.owner = owner;
	}

	/**
	 * 0.01 초 마다 현재 시각 및 진행율을 갱신하기 위해 호출
	 */
	@Override
	public final void onTick(long millisUntilFinished) {
		if (owner.timeText != null) {
			// The remaining time is shown in hundredths of a second. For example, 12345 ms gives
			// 1234, shown as "12:34".
			int milis = (int) (millisUntilFinished / 10);
			int sec = (int) milis / 100;
			int msec = (int) milis % 100;
			String nowTime = String.format("%02d", sec) + ":"
					+ String.format("%02d", msec);

			// 현재 시각 텍스트 갱신
			owner.timeText.setText(nowTime);
			// 시계형 진행율 갱신
			int max = owner.tickInterval * 10;
			// Progress is the remaining time in ms. It is measured against a max of tickInterval
			// times 10.
			owner.circleView.progress = (int) millisUntilFinished;
			owner.circleView.max = max;
			owner.circleView.invalidate();
		}
	}

	/**
	 * 타이머가 0 초에 도달하여 종료되면 호출된다.
	 */
	@Override
	public final void onFinish() {
		// UI 최종 업데이트 및 시계형 진행율 완료 상태로 강제 변경
		owner.timeText.setText("00:00");
		owner.circleView.progress = 0;
		owner.circleView.max = 10000;
		owner.circleView.invalidate();

		// 타이머 해제
		owner.countDownTimer.cancel();

		// 버튼 비활성화
		owner.yesButton.setClickable(false);
		owner.noButton.setClickable(false);

		// 결과 레이아웃을 노출하고, 문제 레이아웃은 감춤
		owner.resultLayout.setVisibility(View.VISIBLE);
		owner.problemLayout.setVisibility(View.GONE);

		// 실패 결과 처리
		owner.showFailResult();
	};
}
