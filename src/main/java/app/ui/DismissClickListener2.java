package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * 다이얼로그 종료 버튼 핸들러
 *
 */
final class DismissClickListener2 implements View.OnClickListener {
	/**
	 * Finish할 대상 다이얼로그
	 */
	private final MultiDialog dialog;
	
	/**
	 * 클릭 이벤트 호출 액티비티
	 */
	private DialogHost dialogHost;

	/**
	 * 제한된 생성자: 내부 컴포넌트끼리만 접근하도록 default 권한으로 막아둔다.
	 */
	DismissClickListener2(DialogHost context, MultiDialog dialog) {
		this.dialogHost = context;
		this.dialog = dialog;
	}
	
	/**
	 * 클릭 이벤트 핸들러 처리 (알고리즘: onClick)
	 * Finish할 대상 다이얼로그를 종료한다.
	 * 
	 * @param v 이벤트가 발생한 View
	 */
	@Override
	public final void onClick(View v) {
		// This only dismisses the dialog. The stored dialogHost is not used by this handler.
		this.dialog.dismiss();
	}
}
