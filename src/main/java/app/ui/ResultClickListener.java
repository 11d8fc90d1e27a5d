package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 결과창 종료 버튼 핸들러
 * 
 */
final class ResultClickListener implements View.OnClickListener {
	/**
	 * 처리 대상 액티비티
	 */
	private LotteryResultActivity activity;

	/**
	 * 생성자
	 * 
	 * @param resultActivity 처리 대상 액티비티
	 */
	ResultClickListener(LotteryResultActivity resultActivity) {
		this.activity = resultActivity;
	}

	/**
	 * 클릭 핸들러 (알고리즘: onClick)
	 * 
	 * @param v View Object
	 */
	@Override
	public final void onClick(View v) {
		Intent resultIntent = activity.getIntent();
		// The activity's own intent is returned as the OK result with MOVE set to 300, then the
		// activity closes.
		resultIntent.putExtra("MOVE", 300);
		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
