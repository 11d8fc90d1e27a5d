package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 종료 버튼 클릭 핸들러
 * 
 */
final class FinishClickListener2 implements View.OnClickListener {
	/**
	 * 처리 대상 액티비티
	 */
	private CountdownActivity activity;

	/**
	 * 생성자
	 * 
	 * @param resultActivity 처리 대상 액티비티
	 */
	FinishClickListener2(CountdownActivity resultActivity) {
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
		resultIntent.putExtra("MOVE", 300);
		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
